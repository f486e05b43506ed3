package com.ss.android.socialbase.downloader.depend;

/**
 * The host's adapter the app downloader keeps for the downloader.
 */
public interface DownloadAdapter {
}
