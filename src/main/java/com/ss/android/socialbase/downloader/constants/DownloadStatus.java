/*
 * Classifies integer status codes with static checks; isMonitorStatus simply defers to
 * isDownloadOver, so the two always agree.
 */
package com.ss.android.socialbase.downloader.constants;

/**
 * Download status codes: -1 failed, -3 succeeded, -4 cancelled end a download.
 */
public class DownloadStatus {

    public static boolean isDownloadOver(int status) {
        return status == -1 || status == -3 || status == -4;
    }

    /** The statuses reported to the monitor without being asked for: the ends of a download. */
    public static boolean isMonitorStatus(int status) {
        return isDownloadOver(status);
    }

    /** Statuses above 0 are the steps of a download under way. */
    public static boolean isDownloading(int status) {
        // Zero and every negative code, including the end codes, count as not downloading.
        return status > 0;
    }
}
