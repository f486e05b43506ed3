/*
 * Each hook gets the finished download's info. AppContextHolder also keeps a list of interceptors
 * that the host registered for every download.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Lets the host take over installing, opening or deleting a finished download; true when it did.
 */
public interface DownloadInterceptor {

    boolean interceptInstall(DownloadInfo downloadInfo);

    boolean interceptOpen(DownloadInfo downloadInfo);

    boolean interceptDelete(DownloadInfo downloadInfo);
}
