/*
 * getIdentifier names the listener. Each event arrives with an int code, the download's info and
 * two strings. shouldHandle is passed a handled flag and returns its own decision.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's hook on a download's notification: told of each notification event (click, install,
 * open) and asked whether it handles it.
 */
public interface DownloadNotificationEventListener {

    String getIdentifier();

    void onNotificationEvent(int event, DownloadInfo info, String message, String description);

    boolean shouldHandle(boolean handled);
}
