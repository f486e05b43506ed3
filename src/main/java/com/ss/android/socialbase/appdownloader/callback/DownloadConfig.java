package com.ss.android.socialbase.appdownloader.callback;

/**
 * The host's configuration of app downloads (see BaseDownloadConfig for the install rule).
 */
public interface DownloadConfig {
}
