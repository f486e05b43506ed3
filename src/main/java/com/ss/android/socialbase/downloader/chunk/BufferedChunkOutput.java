/*
 * Separates reading from writing: write does no I/O itself but tags the chunk with its real target
 * and enqueues it.
 */
package com.ss.android.socialbase.downloader.chunk;

/**
 * A reader's side of a segment output: marks each chunk with the output that writes it
 * and queues it for the writer thread.
 */
public class BufferedChunkOutput implements ChunkOutput {
    public final ChunkQueue queue;
    public final ChunkOutput target;

    public BufferedChunkOutput(ChunkQueue queue, ChunkOutput target) {
        this.queue = queue;
        this.target = target;
    }

    @Override
    public void write(Chunk chunk) {
        // The target must be set before enqueueing, because a consumer may take the chunk as soon
        // as it is added.
        chunk.output = target;
        queue.addReady(chunk);
    }
}
