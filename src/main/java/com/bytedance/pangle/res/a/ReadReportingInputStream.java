/*
 * Passes every read on to the wrapped stream and then hands the outcome to the subclass's
 * afterRead, so a subclass can follow progress. skip is not reported, and it rethrows a failing
 * IOException as an UncheckedIOException, so callers of skip see no checked exception.
 */
package com.bytedance.pangle.res.a;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * An input stream that tells {@link #afterRead(int)} how many bytes each read gave (-1 at the end).
 */
public abstract class ReadReportingInputStream extends FilterInputStream {
    public ReadReportingInputStream(InputStream in) {
        super(in);
    }

    public abstract void afterRead(int count);

    @Override
    public int read() throws IOException {
        int b = super.read();
        // Reports a count of 1, or -1 at end of stream, never the byte value itself.
        afterRead(b != -1 ? 1 : -1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // FilterInputStream.read(byte[]) calls this method, so whole-array reads are reported
        // exactly once, here.
        int count = super.read(buffer, offset, length);
        afterRead(count);
        return count;
    }

    @Override
    public long skip(long n) {
        try {
            return super.skip(n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
