/*
 * take blocks until a chunk arrives. A cancellation shows up as CancelException.
 */
package com.ss.android.socialbase.downloader.chunk;

/**
 * Gives filled chunks to the writer, waiting for the next one.
 */
public interface ChunkSource {
    Chunk take() throws CancelException, InterruptedException;
}
