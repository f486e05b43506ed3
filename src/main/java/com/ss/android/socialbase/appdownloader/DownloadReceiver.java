/*
 * Receives broadcasts and reacts according to their action. Two actions log in debug builds and
 * then schedule a delayed start of DownloadHandlerService with that same action; the first of them
 * applies only when no DialogFactory config is set or the config reports enabled. Two other
 * actions run on the shared executor. They match the package named in the intent data against
 * successful downloads of a decoded MIME type and notify listeners, the notification task and
 * UnknownSourceGuard for the first match. Every other action returns with no effect.
 */
package com.ss.android.socialbase.appdownloader;

import strings.codec.runtime.StringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.callback.DialogFactory;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.notification.NotificationTask;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {
    public static final String TAG = DownloadReceiver.class.getSimpleName();

    /**
     * Carries the one-second delay below on the main looper; the delayed work itself then moves
     * back to the executor.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts DownloadHandlerService with the given action two seconds later, only when
     * AppContextHolder permits delayed starts. A failure in startService is printed and dropped.
     */
    private void scheduleServiceStart(final Context context, final String action) {
        if (!AppContextHolder.allowDelayedServiceStart()) {
            return;
        }
        AppContextHolder.schedule(new Runnable() {
                                       @Override
                                       public void run() {
                                           try {
                                               Intent serviceIntent = new Intent(context,
                                                       DownloadHandlerService.class);
                                               serviceIntent.setAction(action);
                                               context.startService(serviceIntent);
                                           } catch (Throwable ignored) {
                                               ignored.printStackTrace();
                                           }
                                       }
                                   }, 2000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        DialogFactory dialogFactory = AppDownloadController.getInstance().getConfig();
        if (action.equals(StringDecoder.decode("")) && (dialogFactory == null || dialogFactory.isEnabled())) {
            if (Logger.isDebugEnabled()) {
                Logger.verbose(TAG, StringDecoder.decode(""));
            }
        } else if (action.equals(StringDecoder.decode(""))) {
            if (Logger.isDebugEnabled()) {
                Logger.verbose(TAG, StringDecoder.decode(""));
            }
        } else if (action.equals(
                StringDecoder.decode(""))
                || action.equals(
                StringDecoder.decode(""))) {
            AppContextHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The package is the scheme-specific part of the data URI; for
                    // package:com.example.app it is com.example.app.
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    String packageName = uri.getSchemeSpecificPart();
                    // The global event callback hears about each such broadcast, whether or not
                    // any download matches.
                    DownloadEventListener downloadEventListener = AppDownloadController.getInstance().getEventCallback();
                    if (downloadEventListener != null) {
                        downloadEventListener.onAppInstalled(context, packageName);
                    }
                    List<DownloadInfo> downloadInfos = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(
                            StringDecoder.decode(""));
                    if (downloadInfos != null) {
                        for (DownloadInfo info : downloadInfos) {
                            if (info != null && DownloadInstallHelper.matchesPackage(info, packageName)) {
                                DownloadNotificationEventListener downloadNotificationListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
                                if (downloadNotificationListener != null) {
                                    // Event 9 reaches the notification listener only when its
                                    // identifier names the current process.
                                    if (DownloadUtils.isCurrentProcess(downloadNotificationListener.getIdentifier())) {
                                        downloadNotificationListener.onNotificationEvent(9, info,
                                                packageName, "");
                                    }
                                }
                                NotificationTask task = NotificationDispatcher.getInstance().getTask(info.getId());
                                if (task != null) {
                                    // The notification task, when present, gets onError(null,
                                    // false) for the matched download.
                                    task.onError(null, false);
                                }
                                // UnknownSourceGuard is told only when this per-download setting
                                // equals 1; the default is 0.
                                boolean bNoticeForeground = DownloadSettings.forId(info.getId()).getInt(StringDecoder.decode(""), 0) == 1;
                                if (bNoticeForeground) {
                                    UnknownSourceGuard.getInstance().onDownloadStatus(info, packageName);
                                }
                                // Save-path handling waits one second on the main handler and then
                                // runs on the executor; errors are printed.
                                mainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppContextHolder.getExecutor().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (info.isSavePathRedirected()) {
                                                        DownloadUtils.handleRedirectedSavePath(info);
                                                    }
                                                } catch (Throwable ignore) {
                                                    ignore.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }, 1000);
                                // Only the first matching download is processed; the loop stops
                                // here.
                                break;
                            }
                        }
                    }
                }
            });
            // The executor branch never reaches scheduleServiceStart.
            return;
        } else {
            return;
        }
        // Reached only from the two logging branches.
        scheduleServiceStart(context, action);
    }
}
