/*
 * Gives the host a gate before an install; the handler receives the download and an
 * InstallCallback to call once the install may continue.
 */
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's step before an install: it calls the callback when the install may go on.
 */
public interface InstallOptionHandler {

    void handle(DownloadInfo downloadInfo, InstallCallback callback);
}
