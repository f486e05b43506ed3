package com.ss.android.socialbase.appdownloader.callback;

/**
 * The host's factory of the app downloader's dialogs; it can switch them off.
 */
public interface DialogFactory {

    boolean isEnabled();
}
