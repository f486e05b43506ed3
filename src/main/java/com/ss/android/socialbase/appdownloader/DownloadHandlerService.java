/*
 * Runs a short-lived service that turns an incoming intent into an action on one download.
 * handleIntent is the only entry point; onStartCommand calls it and then stops the service.
 * handleIntent reads a download id from the intent and looks up the DownloadInfo and the two
 * optional listeners. It then dispatches on the action string to deletion, a status toggle,
 * removal, a notification refresh or a background restart of failed tasks. A registered
 * DownloadInterceptor can take over install, open or delete before the default handling, and each
 * branch reports a numeric event code to whichever listeners exist.
 */
package com.ss.android.socialbase.appdownloader;

import strings.codec.runtime.StringDecoder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.notification.NotificationTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统服务组件 处理下载相关
 */
public class DownloadHandlerService extends Service {

    public static final String TAG = DownloadHandlerService.class.getSimpleName();

    /**
     * Starts an install for downloadId. When isDelete is true, a registered interceptor can claim
     * the install through interceptInstall. A throw from the lookup or the interceptor is printed
     * and counts as not handled, so the install still proceeds.
     */
    public static void deleteDownloadTask(Context context, int downloadId, boolean isDelete) {
        boolean handled = false;
        if (isDelete) {
            DownloadInterceptor downloadInterceptor = DownloadProcessRouter.getInstance().getDownloadInterceptor(downloadId);
            if (downloadInterceptor != null) {
                try {
                    DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
                    if (downloadInfo != null) {
                        handled = downloadInterceptor.interceptInstall(downloadInfo);
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        if (handled) {
            return;
        }
        // A result of 0 from tryInstall shows a short toast; any other result is silent.
        if (DownloadInstallHelper.tryInstall(context, downloadId, true) == 0) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Reports event 3 to the event listener and the notification listener, but only when the file
     * at savePath/name exists. Returns at once, queuing nothing, when neither listener is present
     * or the info is null.
     */
    public static void notifyInstalledIfPresent(final Context context, final DownloadEventListener downloadEventListener, final DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }

        final DownloadNotificationEventListener downloadNotificationListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (downloadEventListener == null && downloadNotificationListener == null) {
            return;
        }

        // The file check and APK parsing go to the shared executor instead of running inline.
        AppContextHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File downLoadFile = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                    if (!downLoadFile.exists()) {
                        return;
                    }
                    try {
                        final Context context1 = AppContextHolder.getAppContext();
                        // The package name stays empty when no app context is set or the APK
                        // yields no PackageInfo, and the event is still sent.
                        String packageName = "";
                        if (context1 != null) {
                            PackageInfo packageInfo = DownloadInstallHelper.getApkPackageInfo(downloadInfo, downLoadFile);
                            if (packageInfo != null) {
                                packageName = packageInfo.packageName;
                            }
                        }
                        if (downloadEventListener != null) {
                            // -3 is passed as the status argument whatever the info's current
                            // status is.
                            downloadEventListener.onDownloadEvent(downloadInfo.getId(), 3, packageName, -3, downloadInfo.getDownloadTime());
                        }
                        if (downloadNotificationListener != null) {
                            downloadNotificationListener.onNotificationEvent(3, downloadInfo, packageName, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the reserve-on-Wi-Fi pause only when Wi-Fi is connected and the flag is set.
     * Otherwise the reservation is kept.
     */
    public static void cancelReserveOnWifi(Context context, DownloadInfo downloadInfo) {
        if (DownloadUtils.isWifiConnected(context.getApplicationContext())
                && downloadInfo.isPauseReserveOnWifi()) {
            downloadInfo.stopPauseReserveOnWifi();
        }
    }

    /**
     * Toggles a download according to its current status and then reports the resulting event.
     * First, a registered interceptor may take over opening. That check short-circuits in order,
     * so interceptOpen is called only when the MIME type matches the decoded constant, an
     * interceptor exists and isUpToDate holds.
     */
    public static void handleDownloadStatus(Context context, DownloadInfo downloadInfo, DownloadEventListener downloadEventListener, DownloadNotificationEventListener notificationListenerm) {
        int downloadId = downloadInfo.getId();
        DownloadInterceptor downloadInterceptor = DownloadProcessRouter.getInstance().getDownloadInterceptor(downloadId);
        if (StringDecoder.decode("").equals(downloadInfo.getMimeType()) && downloadInterceptor != null
                && DownloadInstallHelper.isUpToDate(context, downloadInfo)
                && downloadInterceptor.interceptOpen(downloadInfo)) {
            return;
        }

        // Any status not listed below, such as 0, returns without acting or reporting.
        switch (downloadInfo.getStatus()) {
            case -4:
            case -1:
                // For statuses -4 and -1, a per-download setting of 2 or more lifts the Wi-Fi-only
                // restriction before the restart. For example, 2 clears it, while 0 or 1 leaves it
                // set.
                if (DownloadSettings.forId(downloadId).getIntDefault(StringDecoder.decode("")) >= 2
                        && downloadInfo.isOnlyWifi()) {
                    downloadInfo.setOnlyWifi(false);
                }
                Downloader.getInstance(context).restart(downloadId);
                break;
            case -3:
                // Status -3 tries an install through deleteDownloadTask with the app context, then
                // queues the event-3 report.
                deleteDownloadTask(AppContextHolder.getAppContext(), downloadId,
                        true);

                notifyInstalledIfPresent(context, downloadEventListener, downloadInfo);
                boolean refreshDownload = true;
                // With this setting at 0 and an existing notification task, the task is updated in
                // place: its count is bumped and its status set to -3. With the default of 1, or
                // with no task, the dispatcher refreshes the whole download notification instead.
                if (DownloadSettings.forId(downloadId).getInt(StringDecoder.decode(""), 1) == 0) {
                    NotificationTask notificationTask = NotificationDispatcher.getInstance().getTask(downloadId);
                    if (notificationTask != null) {
                        notificationTask.incrementUpdateCount();
                        notificationTask.setStatus(-3, null, false,
                                true);
                        refreshDownload = false;
                    }
                }
                if (refreshDownload) {
                    NotificationDispatcher.getInstance().refreshDownload(downloadId);
                }
                break;
            case -2:
                // Status -2 resumes through the downloader when the router allows it, and
                // otherwise re-enqueues through DownloadInstallHelper. getStatus is read after
                // that call, so event 6 may carry a status other than -2.
                if (DownloadProcessRouter.getInstance().canResume(downloadId)) {
                    Downloader.getInstance(context).resume(downloadId);
                } else {
                    DownloadInstallHelper.enqueueDownload(downloadInfo, true, false);
                }

                if (downloadEventListener != null) {
                    downloadEventListener.onDownloadEvent(downloadId, 6, "",
                            downloadInfo.getStatus(),
                            downloadInfo.getDownloadTime());
                }
                if (notificationListenerm != null) {
                    notificationListenerm.onNotificationEvent(6, downloadInfo,
                            "", "");
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Statuses 1 to 5 pause first, then drop any reserve-on-Wi-Fi state, then report
                // event 5.
                Downloader.getInstance(context).pause(downloadId);

                cancelReserveOnWifi(context, downloadInfo);

                if (downloadEventListener != null) {
                    downloadEventListener.onDownloadEvent(downloadId, 5, "",
                            downloadInfo.getStatus(),
                            downloadInfo.getDownloadTime());
                }
                if (notificationListenerm != null) {
                    notificationListenerm.onNotificationEvent(5, downloadInfo, "", "");
                }
                break;
            default:
                return;
        }
    }

    /**
     * The interceptor's interceptDelete gets the first say, and a throw counts as not handled.
     * When not handled, it runs the same steps as removeDownloadTask: open the delete activity,
     * refresh the notification, stamp the time and report event 7.
     */
    private void deleteIfNotHandled(@NonNull DownloadInfo downloadInfo, DownloadEventListener downloadEventListener, DownloadNotificationEventListener downloadNotificationListener) {
        int downloadId = downloadInfo.getId();
        DownloadInterceptor downloadInterceptor = DownloadProcessRouter.getInstance().getDownloadInterceptor(downloadId);
        boolean handled = false;
        if (downloadInterceptor != null) {
            try {
                handled = downloadInterceptor.interceptDelete(downloadInfo);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
        if (!handled) {
            Intent deleteTaskIntent = new Intent(this, DownloadTaskDeleteActivity.class);
            deleteTaskIntent.putExtra(StringDecoder.decode(""), downloadId);
            // The new-task flag is required because the activity is started from a Service
            // context, not an Activity.
            deleteTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(deleteTaskIntent);
            NotificationDispatcher.getInstance().refreshDownload(downloadId);
            // The time is stamped before the event, so listeners receive the updated download
            // time.
            downloadInfo.updateDownloadTime();
            if (downloadEventListener != null) {
                downloadEventListener.onDownloadEvent(downloadId, 7,
                        "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
            }
            if (downloadNotificationListener != null) {
                downloadNotificationListener.onNotificationEvent(7,
                        downloadInfo, "", "");
            }
        }
    }

    /**
     * Returns false for a null intent, an empty action or an unknown id. Only the restart-all
     * branch returns true, and onStartCommand ignores the result.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        // The notification id serves as the download id for every lookup below; a missing extra
        // gives 0.
        int notifyId = intent.getIntExtra(StringDecoder.decode(""), 0);
        intent.getIntExtra(StringDecoder.decode(""), 0);


        DownloadEventListener downloadEventListener = AppDownloadController.getInstance().getEventCallback();
        DownloadNotificationEventListener downloadNotificationListener = Downloader.getInstance(this).getDownloadNotificationEventListener(
                notifyId);
        boolean clear = intent.getBooleanExtra(StringDecoder.decode(""), false);
        // When the intent asks to clear and this setting equals 1, the notification is cancelled
        // before the DownloadInfo lookup. That happens even when the id turns out to be unknown.
        if (clear && DownloadSettings.forId(notifyId).getIntDefault(StringDecoder.decode("")) == 1) {
            NotificationDispatcher.getInstance().removeAndCancel(notifyId);
        }
        DownloadInfo info = Downloader.getInstance(this).getDownloadInfo(notifyId);
        if (info == null) {
            return false;
        }
        if (action.equals(StringDecoder.decode(""))) {
            deleteIfNotHandled(info, downloadEventListener, downloadNotificationListener);
        } else if (action.equals(StringDecoder.decode(""))) {
            handleDownloadStatus(this, info, downloadEventListener, downloadNotificationListener);
        } else if (action.equals(StringDecoder.decode(""))) {
            // This action is ignored while the status is 0; otherwise it toggles the status like
            // the branch above.
            if (info.getStatus() == 0) {
                return false;
            }
            handleDownloadStatus(this, info, downloadEventListener, downloadNotificationListener);
            // Removing the notification needs an over status and the first setting at 0. If the
            // second setting is below 2, any status qualifies; if it is 2 or more, status -1 keeps
            // the notification. For example, setting 2 with status -1 keeps it, and setting 1 with
            // status -1 removes it.
            if (info.isDownloadOverStatus()
                    && DownloadSettings.forId(notifyId).getInt(StringDecoder.decode(""), 0) == 0
                    && (DownloadSettings.forId(notifyId).getIntDefault(StringDecoder.decode("")) < 2
                    || info.getStatus() != -1)) {
                NotificationDispatcher.getInstance().refreshDownload(notifyId);
                NotificationDispatcher.getInstance().removeAndCancel(notifyId);
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            removeDownloadTask(info, downloadEventListener, downloadNotificationListener);
        } else if (action.equals(StringDecoder.decode(""))) {
            NotificationDispatcher.getInstance().refreshDownload(notifyId);
        } else if (action.equals(
                StringDecoder.decode("")) || action.equals(
                StringDecoder.decode(""))) {
            // Two actions share this branch. It passes a fixed two-name package list to
            // restartAllFailedDownloadTasks on the executor.
            AppContextHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> packageNames = new ArrayList<>();
                        packageNames.add(StringDecoder.decode(""));
                        packageNames.add(StringDecoder.decode(""));
                        Downloader.getInstance(AppContextHolder.getAppContext()).restartAllFailedDownloadTasks(packageNames);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Removes without consulting any interceptor. The steps match the unhandled path of
     * deleteIfNotHandled.
     */
    private void removeDownloadTask(@NonNull DownloadInfo downloadInfo, DownloadEventListener downloadEventListener, DownloadNotificationEventListener downloadNotificationListener) {
        int notifyId = downloadInfo.getId();
        Intent deleteTaskIntent = new Intent(this, DownloadTaskDeleteActivity.class);
        deleteTaskIntent.putExtra(StringDecoder.decode(""), notifyId);
        deleteTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(deleteTaskIntent);
        NotificationDispatcher.getInstance().refreshDownload(notifyId);
        downloadInfo.updateDownloadTime();
        if (downloadEventListener != null) {
            downloadEventListener.onDownloadEvent(notifyId, 7,
                    "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
        }
        if (downloadNotificationListener != null) {
            downloadNotificationListener.onNotificationEvent(7,
                    downloadInfo, "", "");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only by started intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service with AppContextHolder before any intent is handled, since the
        // handlers read the app context and executor from it.
        AppContextHolder.setContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, StringDecoder.decode(""));
        }
        // Handling is synchronous apart from executor hand-offs. The service stops right after,
        // and START_NOT_STICKY stops the system from restarting it with a null intent once killed.
        handleIntent(intent);
        stopSelf();
        return START_NOT_STICKY;
    }
}
