/*
 * The data array is fixed at construction and reused. size and output are set again each time a
 * chunk is filled.
 */
package com.ss.android.socialbase.downloader.chunk;

/**
 * One buffer of read bytes on its way from a reader to the output it belongs to.
 * {@code size} is the count of valid bytes, -1 marks the end of that output.
 */
public class Chunk {
    public final byte[] data;
    public int size;
    public ChunkOutput output;
    public Chunk next;

    public Chunk(int capacity) {
        this.data = new byte[capacity];
    }
}
