/*
 * Receives the provider authority and the file's path, and returns the uri to hand out.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

/**
 * The host's content uri for a downloaded file (for its FileProvider authority).
 */
public interface IDownloadFileUriProvider {

    Uri getUriForFile(String authority, String path);
}
