/*
 * Every callback receives the download's DownloadInfo, and onFailed also receives the
 * BaseException. BaseNotificationListener implements it to drive a notification: steps become
 * status updates, progress sets the bar, and cancel removes it.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told of each step of a download, from prepare to success, failure or cancel.
 */
public interface IDownloadListener {

    void onPrepare(DownloadInfo downloadInfo);

    void onStart(DownloadInfo downloadInfo);

    void onProgress(DownloadInfo downloadInfo);

    void onPause(DownloadInfo downloadInfo);

    void onSuccessed(DownloadInfo downloadInfo);

    void onFailed(DownloadInfo downloadInfo, BaseException e);

    void onCanceled(DownloadInfo downloadInfo);

    void onFileExist(DownloadInfo downloadInfo);
}
