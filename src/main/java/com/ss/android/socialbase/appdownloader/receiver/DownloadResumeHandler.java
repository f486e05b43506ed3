/*
 * Decides, for a batch of downloads handed over through the reserve handler interface, which ones
 * to restart, which to show a notification for again, and which to park until Wi-Fi returns.
 * handleReservedDownloads moves the work off the main thread into resumeDownloads. That method
 * samples Wi-Fi once and passes each download to handleStatus, which branches on the real status,
 * checks count, age and interval limits from per-download settings, and records each attempt back
 * into the DownloadInfo. Ids that need Wi-Fi collect in wifiPendingIds. A one-shot broadcast
 * receiver, registered after the batch, replays them through handleStatus once Wi-Fi connects and
 * then unregisters itself.
 */
package com.ss.android.socialbase.appdownloader.receiver;

import app.widget.core.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ss.android.socialbase.appdownloader.depend.AppEventListener;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotification;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.WifiReserveHandler;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.RetryScheduler;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.notification.NotificationTask;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadResumeHandler implements WifiReserveHandler {

    /**
     * Receiver waiting for Wi-Fi; null whenever none is registered. This lets resumeDownloads
     * register at most one at a time, and register a new one after it fires or fails to register.
     */
    public BroadcastReceiver wifiReceiver;
    /**
     * Ids of downloads parked until Wi-Fi connects. The list is created lazily, kept free of
     * duplicates by the contains checks, and emptied by the receiver's task before that task
     * replays the ids.
     */
    public List<Integer> wifiPendingIds;

    /**
     * Acts only on downloads that show a notification, branching on the real status. Status -5 may
     * be enqueued again or parked for Wi-Fi; -3 may show its finished notification again; -2 may
     * be enqueued again on Wi-Fi or show its paused notification again. Any other status is
     * ignored. The scene value is only passed through to the reserve-Wi-Fi listener.
     */
    private void handleStatus(Context context, DownloadInfo info, boolean isWifiAvailable, int scene) {
        int status;
        if (info != null && info.isShowNotification()) {
            status = info.getRealStatus();
        } else {
            return;
        }
        if (status == -5 && (StringDecoder.decode("").equalsIgnoreCase(info.getMimeType()) || !info.isDownloaded())) {
            // Settings are read per download id, so each download can carry its own limits.
            DownloadSettings downloadSettings = DownloadSettings.forId(info.getId());
            int maxResume = downloadSettings.getInt(StringDecoder.decode(""), 0);
            double maxAge = downloadSettings.getDouble(StringDecoder.decode(""), 72.0d);
            double maxInterval = downloadSettings.getDouble(StringDecoder.decode(""), 12.0d);
            // With the defaults of 72 and 12 hours, the windows are 72 * 3.6E6 = 259,200,000 ms
            // since the last download and 43,200,000 ms since the last failed resume. The count
            // limit defaults to 0, so a count of 0 fails that check, and only the Wi-Fi override
            // below can then set shouldResume.
            long currentTime = System.currentTimeMillis();
            // age and interval limits are given in hours
            boolean shouldResume = info.getFailedResumeCount() < maxResume && currentTime - info.getLastDownloadTime() < maxAge * 3.6E6d && currentTime - info.getLastFailedResumeTime() > maxInterval * 3.6E6d;
            // A download reserved for Wi-Fi resumes whenever Wi-Fi is up, bypassing the count, age
            // and interval limits.
            if (info.isPauseReserveOnWifi() && isWifiAvailable) {
                shouldResume = true;
            }
            boolean isResume = false;
            if (shouldResume) {
                boolean isWifiRequired = downloadSettings.getInt(StringDecoder.decode(""), 1) == 1;
                boolean downloadOnlyOnWifi = downloadSettings.getInt(StringDecoder.decode(""), 0) == 1;
                // Resumes unless Wi-Fi is off and both settings equal 1. With their defaults of 1
                // and 0, the second flag is false, so the download resumes even without Wi-Fi.
                if (isWifiAvailable || !isWifiRequired || !downloadOnlyOnWifi) {
                    isResume = true;
                    DownloadInstallHelper.enqueueDownload(info, true, isWifiRequired);
                    // Stamping the time and bumping the count after each enqueue is what makes the
                    // interval and count limits apply on later passes; updateSpData is then called
                    // on the updated info.
                    info.setLastFailedResumeTime(currentTime);
                    info.setFailedResumeCount(info.getFailedResumeCount() + 1);
                    info.updateSpData();
                    // Marks the download as started from a Wi-Fi reservation and reports code 5
                    // with the scene to the reserve listener, if one is set.
                    if (info.isPauseReserveOnWifi() && isWifiAvailable) {
                        info.setDownloadFromReserveWifi(true);
                        ReserveWifiStatusListener reserverWifiListener = AppDownloadController.getInstance().getReserveWifiListener();
                        if (reserverWifiListener != null) {
                            reserverWifiListener.onStatusChanged(info, 5, scene);
                        }
                    }
                } else {
                    // Otherwise the id is parked for the Wi-Fi receiver set up in resumeDownloads,
                    // the download is flagged Wi-Fi only, and it is handed to RetryScheduler.
                    if (wifiPendingIds == null) {
                        wifiPendingIds = new ArrayList<>();
                    }
                    int id = info.getId();
                    if (!wifiPendingIds.contains(id)) {
                        wifiPendingIds.add(id);
                    }
                    info.setOnlyWifi(true);
                    RetryScheduler.getInstance().onDownloadError(info);
                }
            }
            Logger.info(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + info.getTitle() + StringDecoder.decode("") + shouldResume + StringDecoder.decode("") + isResume);
            // The event listener hears the outcome whether or not shouldResume held; isResume is
            // false when nothing was enqueued.
            AppEventListener downloadItemListener2 = AppDownloadController.getInstance().getEventListener();
            if (downloadItemListener2 != null) {
                downloadItemListener2.onAutoResume(info, isResume);
            }
        } else if (status == -3 && canResumeOnWifi(info)) {
            DownloadSettings downloadSettings2 = DownloadSettings.forId(info.getId());
            if (DownloadInstallHelper.isUpToDate(context, info)) {
                return;
            }
            int maxResume = downloadSettings2.getInt(StringDecoder.decode(""), 0);
            double maxAge = downloadSettings2.getDouble(StringDecoder.decode(""), 72.0d);
            double maxInterval = downloadSettings2.getDouble(StringDecoder.decode(""), 12.0d);
            long currentTime = System.currentTimeMillis();
            boolean shouldResume = false;
            // Same count, age and interval scheme as the -5 branch, but it uses the
            // uninstall-resume counter and timestamp and has no Wi-Fi override.
            if (info.getUninstallResumeCount() < maxResume && currentTime - info.getLastDownloadTime() < maxAge * 3.6E6d && currentTime - info.getLastUninstallResumeTime() > maxInterval * 3.6E6d) {
                shouldResume = true;
            }
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + info.getTitle() + StringDecoder.decode("") + shouldResume);
            if (shouldResume) {
                // Reuses the dispatcher's task for this id, or creates and registers a
                // DownloadNotification, so a single task per id is used.
                NotificationTask notificationTask = NotificationDispatcher.getInstance().getTask(info.getId());
                if (notificationTask == null) {
                    NotificationTask notificationTask2 = new DownloadNotification(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
                    NotificationDispatcher.getInstance().addTask(notificationTask2);
                    notificationTask = notificationTask2;
                } else {
                    notificationTask.bindInfo(info);
                }
                notificationTask.setTotalBytes(info.getTotalBytes());
                // Current bytes are set to the total, so the notification shows full progress.
                notificationTask.setCurrentBytes(info.getTotalBytes());
                notificationTask.setStatus(info.getStatus(), null, false, false);
                info.setLastUninstallResumeTime(currentTime);
                info.setUninstallResumeCount(info.getUninstallResumeCount() + 1);
                info.updateSpData();
            }
        } else if (status == -2) {
            // A paused download reserved for Wi-Fi, with Wi-Fi up, is enqueued again with Wi-Fi
            // required. Both listeners are told, and the method returns before resumePaused.
            if (info.isPauseReserveOnWifi()) {
                if (isWifiAvailable) {
                    DownloadInstallHelper.enqueueDownload(info, true, true);
                    info.updateSpData();
                    info.setDownloadFromReserveWifi(true);
                    AppEventListener downloadItemListener3 = AppDownloadController.getInstance().getEventListener();
                    if (downloadItemListener3 != null) {
                        downloadItemListener3.onAutoResume(info, true);
                    }
                    ReserveWifiStatusListener reserverWifiListener2 = AppDownloadController.getInstance().getReserveWifiListener();
                    if (reserverWifiListener2 != null) {
                        reserverWifiListener2.onStatusChanged(info, 5, scene);
                        return;
                    }
                    return;
                }
                // Without Wi-Fi, the id is parked and passed to RetryScheduler, and execution
                // still falls through to resumePaused below.
                if (wifiPendingIds == null) {
                    wifiPendingIds = new ArrayList<>();
                }
                int id2 = info.getId();
                if (!wifiPendingIds.contains(id2)) {
                    wifiPendingIds.add(id2);
                }
                RetryScheduler.getInstance().onDownloadError(info);
            }
            // Reached for every status -2 download except a Wi-Fi-reserved one that was resumed
            // above.
            resumePaused(info, context);
        }
    }

    /**
     * Shows the paused notification again when the paused-resume count is under its limit and the
     * last download falls within the age window; unlike the other branches, there is no interval
     * check. For example, with the 72-hour default, a download last active 80 hours ago gives
     * 288,000,000 ms, which is over the 259,200,000 ms limit, so nothing is shown.
     */
    private void resumePaused(DownloadInfo info, Context context) {
        DownloadSettings downloadSettings = DownloadSettings.forId(info.getId());
        int maxResume = downloadSettings.getInt(StringDecoder.decode(""), 0);
        double maxAge = downloadSettings.getDouble(StringDecoder.decode(""), 72.0d);
        int pausedResumeCount = info.getPausedResumeCount();
        boolean shouldResume = false;
        if (pausedResumeCount < maxResume && System.currentTimeMillis() - info.getLastDownloadTime() < maxAge * 3.6E6d) {
            shouldResume = true;
        }
        if (shouldResume) {
            NotificationTask notificationTask = NotificationDispatcher.getInstance().getTask(info.getId());
            if (notificationTask == null) {
                NotificationTask notificationTask2 = new DownloadNotification(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
                NotificationDispatcher.getInstance().addTask(notificationTask2);
                notificationTask = notificationTask2;
            } else {
                notificationTask.bindInfo(info);
            }
            notificationTask.setTotalBytes(info.getTotalBytes());
            // Unlike the -3 branch, the current bytes come from the download's actual progress.
            notificationTask.setCurrentBytes(info.getCurBytes());
            notificationTask.setStatus(info.getStatus(), null, false, false);
            info.setPausedResumeCount(pausedResumeCount + 1);
            info.updateSpData();
        }
    }

    /**
     * Decides whether the download counts as complete. When the per-id setting is on, it checks
     * the file against its MD5 via DownloadUtils; otherwise it uses the isDownloaded flag alone.
     */
    private boolean canResumeOnWifi(DownloadInfo info) {
        DownloadSettings downloadSettings = DownloadSettings.forId(info.getId());
        if (downloadSettings.resolveBoolean(StringDecoder.decode(""), false)) {
            return DownloadUtils.isFileCompleted(info, false, info.getMd5());
        }
        return info.isDownloaded();
    }

    /**
     * Null or empty lists are ignored. The listener gets the whole list before any item is
     * processed and before the app context check, so it is notified even if that check then
     * returns.
     */
    private void resumeDownloads(List<DownloadInfo> downloads, int scene) {
        if (downloads != null && !downloads.isEmpty()) {
            AppEventListener downloadItemListener = AppDownloadController.getInstance().getEventListener();
            if (downloadItemListener != null) {
                downloadItemListener.onAutoResumeList(downloads);
            }
            Context context = AppContextHolder.getAppContext();
            if (context == null) {
                return;
            }
            // Wi-Fi state is read once, so every download in the batch is judged against the same
            // value.
            boolean isWifiAvailable = DownloadUtils.isWifiConnected(context);
            for (DownloadInfo info : downloads) {
                handleStatus(context, info, isWifiAvailable, scene);
            }
            List<Integer> list = wifiPendingIds;
            // A receiver is registered only if ids are pending, from this batch or an earlier one,
            // and none is already registered.
            if (list != null && !list.isEmpty() && wifiReceiver == null) {
                wifiReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context2, Intent intent) {
                        Context appContext = context2.getApplicationContext();
                        // The callback returns without unregistering while Wi-Fi is still off, so
                        // it keeps listening until a broadcast arrives with Wi-Fi connected.
                        if (!DownloadUtils.isWifiConnected(appContext)) {
                            return;
                        }
                        Logger.debug(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        // The replay runs on the executor rather than on the thread that delivers
                        // the broadcast.
                        AppContextHolder.getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (wifiPendingIds != null && !wifiPendingIds.isEmpty()) {
                                        // The ids are copied to an array and the list is cleared
                                        // before the loop, because handleStatus can add ids back
                                        // to the same list. Iterating the copy keeps those new
                                        // entries for the next receiver.
                                        int size = wifiPendingIds.size();
                                        Integer[] wifiIds = new Integer[size];
                                        wifiPendingIds.toArray(wifiIds);
                                        wifiPendingIds.clear();
                                        for (int i = 0; i < size; i++) {
                                            DownloadInfo info = Downloader.getInstance(appContext).getDownloadInfo(wifiIds[i].intValue());
                                            // Status is read again because it may have changed
                                            // while waiting. Only -5, or -2 with a Wi-Fi
                                            // reservation, is replayed, with Wi-Fi assumed up and
                                            // scene 2.
                                            if (info != null && (info.getRealStatus() == -5 || (info.getRealStatus() == -2 && info.isPauseReserveOnWifi()))) {
                                                handleStatus(appContext, info, true, 2);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        try {
                            // Unregistering and clearing the field happen right after the task is
                            // queued, not after it finishes, so the receiver fires at most once
                            // per registration.
                            appContext.unregisterReceiver(wifiReceiver);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        wifiReceiver = null;
                    }
                };
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(StringDecoder.decode(""));
                    // If registration throws, the field is reset so a later batch can try again;
                    // the pending ids stay in the list.
                    context.registerReceiver(wifiReceiver, intentFilter);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    wifiReceiver = null;
                }
            }
        }
    }

    @Override
    public List<String> getMimeTypes() {
        return DownloadInstallHelper.getDefaultValues();
    }

    @Override
    public void handleReservedDownloads(final List<DownloadInfo> downloads, final int scene) {
        // Off the main thread, the work runs inline and exceptions reach the caller. From the main
        // thread, it is queued on the executor and exceptions are only printed.
        if (DownloadUtils.isMainThread()) {
            AppContextHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        resumeDownloads(downloads, scene);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            resumeDownloads(downloads, scene);
        }
    }
}
