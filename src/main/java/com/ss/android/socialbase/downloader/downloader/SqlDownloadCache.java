/*
 * Declares the database operations on downloads. Per-id updates return the changed info. Other
 * operations read, save and delete the written segments of a download, load everything into maps
 * the caller supplies, and wipe all data.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.db.InitCallback;
import com.ss.android.socialbase.downloader.db.RemoteMapCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.Map;

/**
 * The downloads' database beyond what its binder offers: row updates by id, the written segments of a
 * download, loading every stored download, and wiping them all.
 */
public interface SqlDownloadCache {

    DownloadInfo getDownloadInfoByOffset(int id, long value);

    DownloadInfo updateBytesAndNames(int id, long totalBytes, String eTag, String name);

    DownloadInfo getDownloadInfoByTaskIdAndRetryRecord(int id, long curBytes);

    Map<Long, Segment> queryExtras(int id);

    void deleteExtras(int id);

    /**
     * The boolean tells whether the segments were stored.
     */
    boolean saveExtras(int id, Map<Long, Segment> segments);

    List getSegments(int id);

    /** Loads every stored download and its chunks into the maps off the caller's thread; the callback hears when done. */
    void loadAllAsync(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, InitCallback callback);

    void setListener(RemoteMapCallback listener);

    /**
     * Removes every stored download at once, unlike the per-id deletes above.
     */
    void deleteAllData();
}
