package com.ss.android.socialbase.appdownloader.c;

/**
 * One of the app downloader's alert dialogs, built by {@link l}.
 */
public interface k {

    /** Shows the dialog. */
    void a();

    /** Whether the dialog is showing. */
    boolean b();
}
