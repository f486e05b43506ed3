package com.ss.android.socialbase.downloader.thread;

/**
 * Told when a download chunk is split into a head and a new tail.
 */
public interface ChunkListener {

    void onChunkSplit(long endOffset, long tailStart);
}
