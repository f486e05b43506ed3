package com.ss.android.socialbase.appdownloader.c;

/**
 * One of the app downloader's alert dialogs, built by {@link DownloadAlertBuilder}.
 */
public interface DownloadAlert {

    /** Shows the dialog. */
    void show();

    /** Whether the dialog is showing. */
    boolean isShowing();
}
