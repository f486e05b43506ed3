/*
 * Most callbacks receive the whole DownloadTask; cancellation goes by int id, the finished apk as
 * a File, and the start of an install by a string key.
 */
package com.kwad.sdk;

import java.io.File;

// Told of a download's stages so that its notification can follow them.
public interface DownloadNotificationListener {
    void cancelNotification(int id);

    void onApkDownloaded(File file);

    void onDownloadFinished(DownloadTask task);

    void onDownloadProgress(DownloadTask task, boolean force);

    void onDownloadUpdate(DownloadTask task);

    void onInstallStarted(String key);

    void prefetchAppIcon(DownloadTask task);
}
