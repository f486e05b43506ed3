package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;

/**
 * The download service of one process (this one or the separate downloader process) as the notifications see it.
 */
public class RemoteDownloadManager {

    public final DownloadServiceHandler handler;

    public RemoteDownloadManager(DownloadServiceHandler handler) {
        this.handler = handler;
    }

    public boolean isServiceConnected() {
        return handler != null && handler.isServiceRunning();
    }

    public boolean isInForeground() {
        return handler != null && handler.isForeground();
    }

    public void startForegroundNotification(int id, Notification notification) {
        if (handler != null) {
            handler.startForegroundService(id, notification);
        }
    }

    public void stopForegroundNotification(boolean removeNotification, boolean force) {
        if (handler != null && (force || handler.isForeground())) {
            handler.stopForegroundService(removeNotification);
        }
    }
}
