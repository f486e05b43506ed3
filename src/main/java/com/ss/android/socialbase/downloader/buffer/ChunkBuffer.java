/*
 * Consumer-side contract. take blocks for the next filled chunk and may fail or be interrupted,
 * recycle returns a used chunk, and cancel stops the buffer.
 */
package com.ss.android.socialbase.downloader.buffer;

import com.ss.android.socialbase.downloader.chunk.Chunk;
import com.ss.android.socialbase.downloader.exception.BaseException;

/**
 * Chunks read ahead from a stream: take the next filled one, give it back when used.
 */
public interface ChunkBuffer {
    Chunk take() throws BaseException, InterruptedException;

    void recycle(Chunk chunk);

    void cancel();
}
