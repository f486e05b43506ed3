/*
 * A mutable snapshot refreshed in place from the downloader's DownloadInfo; its fields keep their
 * last values between updates.
 */
package com.ss.android.download.api.model;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Short progress snapshot of one download.
 */
public class DownloadShortInfo {

    public long id;
    public long currentBytes;
    public long totalBytes;
    public int status;

    /** Takes the id, bytes and status of the downloader's current info. */
    public void updateFromNewDownloadInfo(DownloadInfo downloadInfo) {
        // A null info leaves all four fields as they were instead of resetting them.
        if (downloadInfo == null) {
            return;
        }
        id = downloadInfo.getId();
        currentBytes = downloadInfo.getCurBytes();
        totalBytes = downloadInfo.getTotalBytes();
        status = downloadInfo.getStatus();
    }
}
