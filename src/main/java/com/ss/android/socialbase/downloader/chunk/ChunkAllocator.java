package com.ss.android.socialbase.downloader.chunk;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.RetryableException;
import com.ss.android.socialbase.downloader.model.ResponseInfo;

/**
 * Hands ranges of the file to the download workers ({@link DownloadTask2}) and hears how each range went.
 */
public interface ChunkAllocator {

    void onWorkerConnected(DownloadTask2 task);

    /** The worker is done with the range it was given by {@link #requestRange}. */
    void onWorkerReleased(DownloadTask2 task, Segment range);

    void onRangeRetry(DownloadTask2 task, DownloadChunkGroup url, Segment range, BaseException error, int errCount, int maxErrCount);

    void onRangeBind(DownloadTask2 task, Segment range) throws SegmentException;

    ChunkOutput createChunkRequest(DownloadTask2 task, Segment range) throws BaseException;

    void onRangeSuccess(DownloadTask2 task, Segment range, DownloadChunkGroup url, ResponseInfo info) throws BaseException, RetryableException;

    void onWorkerFinished(DownloadTask2 task);

    void onRangeFailed(DownloadTask2 task, DownloadChunkGroup url, Segment range, BaseException error);

    void onRangeReleased(DownloadTask2 task, Segment range);

    /** The next range for the worker to download from {@code source}, or null when none is left. */
    Segment requestRange(DownloadTask2 task, DownloadChunkGroup source);
}
