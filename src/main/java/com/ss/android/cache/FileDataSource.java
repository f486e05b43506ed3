/*
 * Adapts a RandomAccessFile to the DataSource interface that CacheChecker hashes from. size
 * reports the file length, seek moves the file pointer, read fills the caller's buffer and close
 * releases the file.
 */
package com.ss.android.cache;

import app.widget.core.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileDataSource implements DataSource {
    public final RandomAccessFile file;

    public FileDataSource(File source) throws FileNotFoundException {
        this.file = new RandomAccessFile(source, StringDecoder.decode(""));
    }

    @Override // com.ss.android.cache.DataSource
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // At end of file RandomAccessFile returns -1, which feedDigest treats as an error.
        return this.file.read(buffer, offset, length);
    }

    @Override // com.ss.android.cache.DataSource
    public long size() throws IOException {
        return this.file.length();
    }

    @Override // com.ss.android.cache.DataSource
    public void seek(long position, long length) throws IOException {
        // Only the position is used. Callers bound the amount read themselves.
        this.file.seek(position);
    }

    @Override // com.ss.android.cache.DataSource
    public void close() throws IOException {
        this.file.close();
    }
}
