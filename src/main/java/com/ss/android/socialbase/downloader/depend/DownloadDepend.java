/*
 * A single callback carries the download's info, the exception that came with it and the status
 * code being monitored.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * The host's hook on a download: told of each status the downloader monitors.
 */
public interface DownloadDepend {

    void onMonitorStatus(DownloadInfo info, BaseException e, int status);
}
