/*
 * Collects the host's downloader settings through chained setters, each returning the same builder
 * so calls can be strung together.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.DownloadCompletedHandler;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's settings for the downloader: the notification click callback and the handlers run
 * on each completed download.
 */
public class DownloaderBuilder {

    private NotificationClickCallback notificationClickCallback;

    private final List<DownloadCompletedHandler> downloadCompleteHandlers = new ArrayList<>();

    public DownloaderBuilder notificationClickCallback(NotificationClickCallback callback) {
        this.notificationClickCallback = callback;
        return this;
    }

    public NotificationClickCallback getNotificationClickCallback() {
        return notificationClickCallback;
    }

    public DownloaderBuilder addDownloadCompleteHandler(DownloadCompletedHandler handler) {
        // Null handlers and handlers already added are skipped, so the list never holds null or
        // the same handler twice.
        if (handler != null && !downloadCompleteHandlers.contains(handler)) {
            downloadCompleteHandlers.add(handler);
        }
        return this;
    }

    public List<DownloadCompletedHandler> getDownloadCompleteHandlers() {
        // The live list is returned, not a copy, so changes made through it reach the builder.
        return downloadCompleteHandlers;
    }
}
