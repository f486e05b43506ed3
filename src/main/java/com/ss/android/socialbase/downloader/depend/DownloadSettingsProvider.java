package com.ss.android.socialbase.downloader.depend;

/**
 * The host's source of download settings, kept by the app downloader.
 */
public interface DownloadSettingsProvider {
}
