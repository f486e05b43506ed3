/*
 * One callback carrying the downloader's DownloadInfo; the interface extends no other listener
 * type.
 */
package com.ss.android.download.api.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** A status listener that is also told when the file to download is on disk already. */
public interface DownloadStatusListener {
    void onFileExist(DownloadInfo info);
}
