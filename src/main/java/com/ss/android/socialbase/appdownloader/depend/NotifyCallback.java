/*
 * Both methods receive the download, the exception and a status int. Error reports are kept apart
 * from install-check reports.
 */
package com.ss.android.socialbase.appdownloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told of download errors and of install checks.
 */
public interface NotifyCallback {

    void onDownloadError(DownloadInfo downloadInfo, BaseException e, int status);

    void onInstallCheck(DownloadInfo downloadInfo, BaseException e, int status);
}
