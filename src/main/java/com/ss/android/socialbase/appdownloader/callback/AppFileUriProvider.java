/*
 * Turns a download's file path and authority into the uri an installer is given to open the file.
 */
package com.ss.android.socialbase.appdownloader.callback;

import android.net.Uri;

/**
 * The host's provider of the uri an installer opens a downloaded file through, kept by AppDownloadController.
 */
public interface AppFileUriProvider {

    Uri getUriForFile(int downloadId, String authority, String path);
}
