package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Store of the download infos known to the downloader.
 */
public interface DownloadCache {

    DownloadInfo getDownloadInfo(int id);

    boolean saveDownloadInfo(DownloadInfo info);
}
