/*
 * Funnels both notify-callback methods into onDownloadEvent, passing the info, exception and
 * status through unchanged. An implementer therefore handles errors and install checks in one
 * place and tells them apart by the status value alone, unless it overrides the defaults.
 */
package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.appdownloader.depend.NotifyCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told of an app download's errors and install checks through one method, the status telling
 * them apart: the controller's notify callback under the ad side's name.
 */
public interface AppDownloadEventListener extends NotifyCallback {

    void onDownloadEvent(DownloadInfo downloadInfo, BaseException baseException, int type);

    @Override
    default void onDownloadError(DownloadInfo downloadInfo, BaseException e, int status) {
        onDownloadEvent(downloadInfo, e, status);
    }

    @Override
    default void onInstallCheck(DownloadInfo downloadInfo, BaseException e, int status) {
        onDownloadEvent(downloadInfo, e, status);
    }
}
