/*
 * Receives one call per reported event, with the download it concerns, an event code and a value.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Told of the downloader's events on a download (the app download controller's event logger). */
public interface IDownloadEventMonitor {
    void onEvent(DownloadInfo downloadInfo, int event, int value);
}
