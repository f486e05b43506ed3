package com.ss.android.socialbase.downloader.depend;

import android.content.Intent;

/**
 * The host's adapter the app downloader keeps for the downloader.
 */
public interface DownloadAdapter {

    /** Starts the intent itself; true when it did. */
    boolean handleIntent(Intent intent);
}
