/*
 * Provides the shared logic that a hosting Android Service delegates to, after it hands itself
 * over as a weak reference. A new download task goes one of two ways. If the service is marked
 * running, queued tasks are flushed and the new task goes straight to the DownloadDispatcher. If
 * not, the task is parked in a map keyed by download id, and the service is asked to enter the
 * foreground. The pending map is used from several threads and guarded by synchronizing on it.
 * Foreground calls do nothing until setServiceRef has supplied a live service, and each one
 * records its outcome in isForeground.
 */
package com.ss.android.socialbase.downloader.downloader;

import app.widget.core.MessageBuilder;
import app.widget.core.ServiceCallback;
import app.widget.core.StringDecoder;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.impls.DownloadDispatcher;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.sql.FeatureFlags;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDownloadService implements DownloadServiceHandler {

    public static final String TAG = "";
    /**
     * Each list keeps tasks in the order they were added, and repeated adds for the same download
     * id are all kept rather than merged.
     */
    public final SparseArray<List<DownloadTask>> pendingTasks = new SparseArray<>();

    /**
     * Held weakly so this handler does not keep a destroyed service alive; once the referent is
     * cleared, both foreground methods return early.
     */
    public WeakReference<Service> serviceRef;
    /**
     * Volatile because the flags are read from the main-thread runnable as well as from callers on
     * other threads.
     */
    public volatile boolean isRunning    = false;
    public volatile boolean hasStarted   = false;
    public volatile boolean isForeground;

    public Handler mainHandler;

    public AbstractDownloadService() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, StringDecoder.decode(""));
        return new Binder();
    }

    public void bindService(Context context, ServiceConnection serviceConnection) {
    }

    @Override
    public void handleStartCommand(Intent intent, int flags, int startId) {

    }

    @Override
    public void ensureStarted() {
        // Only asks for the foreground when not running, and passes a null notification.
        if (!isRunning) {
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, StringDecoder.decode(""));
            }
            startForegroundService(AppContextHolder.getNotificationId(), null);
        }
    }

    @Override
    public void onTaskAdded(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (!isRunning) {
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, StringDecoder.decode(""));
            }
            boolean do_online = FeatureFlags.isEnabled(262144);

            // The task is queued before any start attempt, so it is only dispatched by a later
            // flushPendingTasks call, not by this method.
            addPendingTask(task);

            if (do_online) {
                // The first task starts the foreground immediately; later ones debounce it: the
                // pending runnable is removed and reposted 10 ms out, so a burst of tasks arriving
                // within 10 ms of each other yields one start attempt.
                if (!hasStarted) {
                    if (Logger.isDebugEnabled()) {
                        Logger.debug(TAG, StringDecoder.decode(""));
                    }
                    startForegroundService(AppContextHolder.getNotificationId(), null);
                    hasStarted = true;
                } else {
                    mainHandler.removeCallbacks(startRunnable);
                    mainHandler.postDelayed(startRunnable, 10l);
                }
            } else {
                startForegroundService(AppContextHolder.getNotificationId(), null);
            }
        } else {
            Logger.debug(TAG, StringDecoder.decode(""));
            // Earlier queued tasks are flushed first so they reach the dispatcher before this one;
            // if the dispatcher is null, this task is neither dispatched nor queued.
            flushPendingTasks();
            DownloadDispatcher innerMgr = AppContextHolder.getDownloadDispatcher();
            if (innerMgr != null) {
                Logger.debug(TAG, StringDecoder.decode("") + task.getDownloadId());
                innerMgr.dispatch(task);
            }
        }
    }

    public Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            if (Logger.isDebugEnabled()) {
                Logger.debug(TAG, StringDecoder.decode(""));
            }
            // Rechecked at run time because the service may have started during the delay.
            if (!isRunning) {
                if (Logger.isDebugEnabled()) {
                    Logger.debug(TAG, StringDecoder.decode(""));
                }
                startForegroundService(AppContextHolder.getNotificationId(), null);
            }
        }
    };

    @Override
    public void onTaskRemoved(DownloadTask task) {
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onStart() {
    }

    /**
     * the service is interrupted
     */
    @Override
    public void stopService() {
        isRunning = false;
    }

    @Override
    public boolean isServiceRunning() {
        return isRunning;
    }

    @Override
    public void setServiceRef(WeakReference serviceRef) {
        this.serviceRef = serviceRef;
    }

    @Override
    public void setCallback(ServiceCallback callback) {
    }

    @Override
    public boolean isForeground() {
        Logger.info(TAG, StringDecoder.decode("") + isForeground);
        return isForeground;
    }

    public void flushPendingTasks() {
        SparseArray<List<DownloadTask>> map;
        synchronized (pendingTasks) {
            Logger.debug(TAG, StringDecoder.decode("") + pendingTasks.size());
            // Snapshot and clear under the lock, then dispatch outside it, so addPendingTask is
            // not blocked while dispatching; if the dispatcher turns out null, the cleared tasks
            // are not put back.
            map = pendingTasks.clone();
            pendingTasks.clear();
        }
        DownloadDispatcher innerMgr = AppContextHolder.getDownloadDispatcher();
        if (innerMgr != null) {
            // SparseArray iterates keys in ascending order, so tasks for ids 7 and 3 are
            // dispatched 3 first, then 7, each id's list in add order.
            for (int i = 0; i < map.size(); i++) {
                int id = map.keyAt(i);
                List<DownloadTask> list = map.get(id);
                if (list != null) {
                    for (DownloadTask task : list) {
                        Logger.debug(TAG, StringDecoder.decode("") + task.getDownloadId());
                        innerMgr.dispatch(task);
                    }
                }
            }
        }
    }

    public void addPendingTask(DownloadTask task) {
        if (task == null) {
            return;
        }
        int downloadId = task.getDownloadId();
        synchronized (pendingTasks) {
            Logger.debug(TAG, StringDecoder.decode("") + pendingTasks.size() + StringDecoder.decode("") + downloadId);
            List<DownloadTask> list = pendingTasks.get(downloadId);
            if (list == null) {
                list = new ArrayList<>();
                pendingTasks.put(downloadId, list);
            }
            Logger.debug(TAG, StringDecoder.decode("") + list.size());
            list.add(task);
            Logger.debug(TAG, StringDecoder.decode("") + pendingTasks.size());
        }
    }

    @Override
    public void stopForegroundService(boolean removeNotification) {
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }
        Logger.info(TAG, StringDecoder.decode("")
                + serviceRef.get() + StringDecoder.decode("")
                + isRunning);
        try {
            // Cleared before the call, so the flag reads false even if stopForeground throws.
            isForeground = false;
            serviceRef.get().stopForeground(removeNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForegroundService(int id, Notification notification) {
        if (serviceRef == null || serviceRef.get() == null) {
            Logger.warn(TAG, StringDecoder.decode(""));
            return;
        }
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendNumber("", builder, id, "");
        Logger.info(TAG, builder.append(serviceRef.get())
                .append(StringDecoder.decode("")).append(isRunning).toString());
        try {
            // The flag is set only if startForeground returns without throwing.
            serviceRef.get().startForeground(id, notification);
            isForeground = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelNotification(int downloadId) {
        NotificationDispatcher.getInstance().cancelNotification(downloadId);
    }

}
