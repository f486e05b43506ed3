/*
 * addReady declares no exception. BufferedChunkOutput calls it once per chunk.
 */
package com.ss.android.socialbase.downloader.chunk;

/**
 * Takes filled chunks for the writer.
 */
public interface ChunkQueue {
    void addReady(Chunk chunk);
}
