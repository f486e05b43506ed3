/*
 * The download manager's backing store: init fills the given maps and signals the callback when it
 * is done. DefaultDownloadCacheHandler has nothing to load and signals at once.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.db.InitCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

/**
 * Where the download manager keeps its downloads beyond memory; loads them into the given maps on start.
 */
public interface DownloadCacheHandler extends DownloadCache {

    void init(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, InitCallback callback);
}
