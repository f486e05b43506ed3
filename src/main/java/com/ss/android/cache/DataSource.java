/*
 * Every method may throw IOException, so callers must handle failures from read, seek, size and
 * close.
 */
package com.ss.android.cache;

import java.io.IOException;

/**
 * Random-access bytes whose digest {@link CacheChecker} computes.
 */
public interface DataSource {
    int read(byte[] buffer, int offset, int length) throws IOException;

    long size() throws IOException;

    void seek(long position, long length) throws IOException;

    void close() throws IOException;
}
