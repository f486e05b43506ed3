/*
 * ChunkWorker drives this callback protocol for each worker. onWorkerConnected comes once. Then,
 * per range: requestRange; onRangeSuccess after connecting; onRangeBind and createChunkRequest
 * after the first read; onRangeReleased when reading ends; onWorkerReleased after each range.
 * onRangeRetry or onRangeFailed come on errors, and onWorkerFinished comes at exit. The
 * implementing object also serves as the lock for a worker's byte counters.
 */
package com.ss.android.socialbase.downloader.chunk;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.model.ResponseInfo;

/**
 * Hands ranges of the file to the download workers ({@link ChunkWorker}) and hears how each range went.
 */
public interface ChunkAllocator {

    void onWorkerConnected(ChunkWorker task);

    /** The worker is done with the range it was given by {@link #requestRange}. */
    void onWorkerReleased(ChunkWorker task, Segment range);

    void onRangeRetry(ChunkWorker task, DownloadChunkGroup url, Segment range, BaseException error, int errCount, int maxErrCount);

    void onRangeBind(ChunkWorker task, Segment range) throws SegmentException;

    ChunkOutput createChunkRequest(ChunkWorker task, Segment range) throws BaseException;

    void onRangeSuccess(ChunkWorker task, Segment range, DownloadChunkGroup url, ResponseInfo info) throws BaseException, RetryableException;

    void onWorkerFinished(ChunkWorker task);

    void onRangeFailed(ChunkWorker task, DownloadChunkGroup url, Segment range, BaseException error);

    void onRangeReleased(ChunkWorker task, Segment range);

    /** The next range for the worker to download from {@code source}, or null when none is left. */
    Segment requestRange(ChunkWorker task, DownloadChunkGroup source);
}
