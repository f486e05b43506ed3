/*
 * obtain may block and throws CancelException once cancelled. recycle returns a chunk for reuse.
 */
package com.ss.android.socialbase.downloader.chunk;

/**
 * Hands out empty chunks and takes them back.
 */
public interface BufferPool {
    Chunk obtain() throws CancelException, InterruptedException;

    void recycle(Chunk chunk);
}
