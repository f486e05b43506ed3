/*
 * Host hooks, one per payload shape: a status event with its download time, a package event, an
 * app event with a context, and a whole DownloadInfo. getIdentifier names the callback, and
 * shouldHandle takes and returns a handled flag.
 */
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's side of a download's notification events, split by kind of event.
 */
public interface DownloadNotificationEventCallback {

    String getIdentifier();

    void onEvent(int event, String message, int status, long downloadTime);

    void onPackageEvent(int event, String packageName, String message, String description);

    void onAppEvent(Context context, String message);

    void onDownloadInfoEvent(DownloadInfo info);

    boolean shouldHandle(boolean handled);
}
