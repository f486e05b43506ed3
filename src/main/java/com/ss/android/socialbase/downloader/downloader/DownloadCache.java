package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Store of the download infos known to the downloader.
 */
public interface DownloadCache {

    DownloadInfo getDownloadInfo(int id);

    boolean saveDownloadInfo(DownloadInfo info);

    List<DownloadChunk> getDownloadChunks(int id);
}
