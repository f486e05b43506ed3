/*
 * An IOException from write fails the worker's read attempt, just as a network error does.
 */
package com.ss.android.socialbase.downloader.chunk;

import java.io.IOException;

/**
 * Where a filled chunk goes.
 */
public interface ChunkOutput {
    void write(Chunk chunk) throws IOException;
}
