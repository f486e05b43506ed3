package com.ss.android.socialbase.appdownloader.depend;

/**
 * The host's listener on app events, kept by AppDownloadController.
 */
public interface AppEventListener {
}
