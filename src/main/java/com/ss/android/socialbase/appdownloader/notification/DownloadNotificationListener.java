/*
 * Receives download lifecycle callbacks and forwards them to the base listener only when the
 * download should show a notification. The notification task either comes ready-made from the
 * second constructor or is built on demand from the stored id, channel, path, name and extra. Most
 * callbacks drop null infos and infos marked to auto-install without a notification. Success may
 * also start install handling through ApkInstallNotifier, whether or not a notification is shown.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.check.ApkInstallNotifier;
import com.ss.android.socialbase.downloader.depend.BaseNotificationListener;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTask;

public class DownloadNotificationListener extends BaseNotificationListener {
    public NotificationTask notificationBuilder;
    public String name;
    public int notificationId;
    public String channelId;
    public Context context;
    public String savePath;
    public String extra;

    public DownloadNotificationListener(Context context, int notificationId, String channelId, String savePath, String name, String extra) {
        // Falls back to the holder's application context when none is given, so context is null
        // only if both are null.
        this.context = (context != null ? context.getApplicationContext() : AppContextHolder.getAppContext());
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.savePath = savePath;
        this.name = name;
		this.extra = extra;
    }

    /**
     * Only context and the task are set; with a null task, getNotificationTask later builds a
     * DownloadNotification with id 0 and null strings.
     */
    public DownloadNotificationListener(NotificationTask notificationTask) {
        this.context = AppContextHolder.getAppContext();
        this.notificationBuilder = notificationTask;
    }



    @Override
    public NotificationTask getNotificationTask() {
        // The created task is not stored, so each call without a preset task returns a new
        // DownloadNotification; a null context with no preset task returns null.
        return ((this.notificationBuilder == null) && (this.context != null)) ? new DownloadNotification(this.context, this.notificationId, this.channelId, this.savePath, this.name, this.extra) : this.notificationBuilder;
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        // Failures are also dropped without a context or when the info disallows notifications.
        if ((downloadInfo == null) || (this.context == null) || (!downloadInfo.canShowNotification()) || (downloadInfo.isAutoInstallWithoutNotification())) {
            return;
        }
        super.onFailed(downloadInfo, baseException);
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
        if ((downloadInfo == null) || (downloadInfo.isAutoInstallWithoutNotification())) {
            return;
        }
        super.onPause(downloadInfo);
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {
        if ((downloadInfo == null) || (downloadInfo.isAutoInstallWithoutNotification())) {
            return;
        }
        super.onPrepare(downloadInfo);
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if ((downloadInfo == null) || (downloadInfo.isAutoInstallWithoutNotification())) {
            return;
        }
        super.onProgress(downloadInfo);
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
        if ((downloadInfo == null) || (downloadInfo.isAutoInstallWithoutNotification())) {
            return;
        }
        super.onStart(downloadInfo);
    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {
        if ((downloadInfo == null) || (this.context == null)) {
            return;
        }
        // Shown when notifications are allowed and the download is not both auto-install and
        // auto-install-without-notification.
        if ((downloadInfo.canShowNotification()) && ((!downloadInfo.isAutoInstallWithoutNotification()) || (!downloadInfo.isAutoInstall()))) {
            super.onSuccessed(downloadInfo);
        }
        // Runs apart from the notification check, so auto-install downloads report completion even
        // when no notification was shown.
        if (downloadInfo.isAutoInstall()) {
            ApkInstallNotifier.onDownloadCompleted(downloadInfo);
        }
    }

}
