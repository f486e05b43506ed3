/*
 * InputStream wrapper that counts the bytes passing through it. afterRead adds its argument unless
 * that is -1, the end-of-stream value, and skip adds the number of bytes actually skipped.
 */
package com.bytedance.pangle.res.a;

import app.widget.core.StringDecoder;

import java.io.InputStream;

public final class CountingInputStream extends ReadReportingInputStream {
    public long byteCount;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Reads and updates of the count are synchronized on the stream, so a thread reading the count
     * sees whole updates.
     */
    public final synchronized long getByteCount() {
        return this.byteCount;
    }

    public final int getCount() {
        long count = getByteCount();
        // The count is narrowed to int only while it fits. Past Integer.MAX_VALUE it throws
        // ArithmeticException instead of wrapping to a negative number.
        if (count <= Integer.MAX_VALUE) {
            return (int) count;
        }
        throw new ArithmeticException(new StringBuilder(StringDecoder.decode(""))
                .append(count)
                .append(StringDecoder.decode(""))
                .toString());
    }

    @Override
    public final synchronized void afterRead(int i) {
        if (i != -1) {
            this.byteCount += i;
        }
    }

    @Override
    public final synchronized long skip(long n) {
        long skipped = super.skip(n);
        this.byteCount += skipped;
        return skipped;
    }
}
