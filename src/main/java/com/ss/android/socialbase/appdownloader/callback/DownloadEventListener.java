/*
 * Collects the host's hooks on app downloads: two event reports keyed by download id and event
 * code, an install notice, a cancel notice, and two checks, shouldIntercept and interceptInstall,
 * whose answers tell whether the host takes the install over.
 */
package com.ss.android.socialbase.appdownloader.callback;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's listener on app downloads: told of download events, installs and cancels, and asked
 * whether it takes over an install.
 */
public interface DownloadEventListener {

    void onAppInstalled(Context context, String packageName);

    void onDownloadEvent(int downloadId, int event, String packageName, int status, long downloadTime);

    void onEvent(int downloadId, int event, String packageName, String installedPackageName, String extra);

    boolean interceptInstall(int downloadId, boolean fromNotification);

    boolean shouldIntercept();

    void onCancel(DownloadInfo downloadInfo);
}
