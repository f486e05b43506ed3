package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told of an app download's status changes, with the error when there is one.
 */
public interface AppDownloadEventListener {

    void onDownloadEvent(DownloadInfo downloadInfo, BaseException baseException, int type);
}
