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
}
