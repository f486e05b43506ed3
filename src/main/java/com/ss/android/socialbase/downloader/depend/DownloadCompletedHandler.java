/*
 * needHandle acts as the filter and handle as the action; both receive the same finished
 * download's info.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Runs on a finished download when needHandle says it applies to it.
 */
public interface DownloadCompletedHandler {

    void handle(DownloadInfo info);

    boolean needHandle(DownloadInfo info);
}
