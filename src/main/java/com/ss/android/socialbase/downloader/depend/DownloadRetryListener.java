/*
 * One callback covers both directions, with isPause telling whether the download was paused or
 * resumed.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Told when a download is paused for a retry or resumed by one.
 */
public interface DownloadRetryListener {

    void onRetryStateChanged(DownloadInfo info, boolean isPause);
}
