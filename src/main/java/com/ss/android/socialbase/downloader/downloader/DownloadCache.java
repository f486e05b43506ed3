/*
 * Shared contract of the download manager and its cache handlers. AppContextHolder hands out a
 * DownloadManagerImpl, and DownloadCacheHandler extends this contract with init. Infos and chunk
 * lists are keyed by the download's int id, chunks within a list by chunk index, and sub chunks by
 * their own index.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.chunk.Segment;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;
import java.util.Map;

/**
 * Store of the download infos known to the downloader.
 */
public interface DownloadCache {

    DownloadInfo getDownloadInfo(int id);

    boolean saveDownloadInfo(DownloadInfo info);

    List<DownloadChunk> getChunks(int id);

    List<DownloadInfo> getAllDownloadInfos();

    /** The written segments of download {@code id} by start offset, or null when none are stored. */
    Map<Long, Segment> getSegments(int id);

    boolean saveSegments(int id, Map<Long, Segment> segments);

    /** Sets the status of download {@code id}; returns its info. */
    DownloadInfo findDownloadInfo(int id, int status);

    DownloadInfo findDownloadInfoByTime(int id, long time);

    DownloadInfo findDownloadInfoByKey(int id, long size, String key, String value);

    List<DownloadInfo> findDownloadInfosByUrl(String url);

    /**
     * In DefaultDownloadCacheHandler, subIndex picks a sub chunk only when the chunk has sub
     * chunks; otherwise the chunk itself is changed.
     */
    void updateChunkState(int id, int index, int subIndex, int state);

    void updateChunkProgress(int id, int index, int subIndex, long offset);

    void updateDownloadBytes(int id, int index, long bytes);

    void saveChunks(int id, List<DownloadChunk> chunks);

    void saveChunk(DownloadChunk chunk);

    DownloadInfo getDownloadInfoById(int id);

    DownloadInfo deleteDownloadInfo(int id, long value);

    List<DownloadInfo> getDownloadInfosByName(String name);

    /** Replaces the stored chunks of download {@code id} with {@code chunks}. */
    void syncChunks(int id, List<DownloadChunk> chunks);

    void putDownloadInfo(DownloadInfo info);

    /**
     * The in-memory handler swaps the chunk into its list by task id and chunk index, or saves it
     * when no entry matches.
     */
    void updateChunk(DownloadChunk chunk);

    DownloadInfo deleteInfoByTime(int id, long time);

    List<DownloadInfo> getDownloadInfosByKey(String key);

    void clearAll();

    DownloadInfo removeInfoByTime(int id, long time);

    List<DownloadInfo> getInfosByUrlKey(String key);

    void removeInfoChunks(int id);

    /**
     * The in-memory handler answers both calls from the same flag and never blocks in waitForInit.
     */
    boolean isInitialized();

    boolean waitForInit();

    boolean removeInfo(int id);

    boolean removeInfoById(int id);

    DownloadInfo getInfoByTaskId(int id);

    DownloadInfo getInfoByIdWithCache(int id);

    DownloadInfo getInfoByGroup(int id);

    void clearChunks(int id);

    List<Segment> getSegmentList(int id);
}
