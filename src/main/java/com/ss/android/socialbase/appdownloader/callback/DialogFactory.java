/*
 * Implementers need only isEnabled; createDialogBuilder has a default that returns null, so a host
 * that overrides nothing keeps the downloader's built-in dialogs.
 */
package com.ss.android.socialbase.appdownloader.callback;

import android.app.Activity;

import com.ss.android.socialbase.appdownloader.c.DownloadAlertBuilder;

/**
 * The host's factory of the app downloader's dialogs; it can switch them off.
 */
public interface DialogFactory {

    boolean isEnabled();

    /** The host's builder of a dialog on {@code activity}; null to use the app downloader's own. */
    default DownloadAlertBuilder createDialogBuilder(Activity activity) {
        return null;
    }
}
