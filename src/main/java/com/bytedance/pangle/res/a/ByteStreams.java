/*
 * Stream helpers. checkNotNull returns its argument and throws NullPointerException on null.
 * readFully fills buffer from offset to offset + length out of a stream, looping because a single
 * read may return fewer bytes than requested.
 */
package com.bytedance.pangle.res.a;

import app.widget.core.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ByteStreams {
    public static <T> T checkNotNull(T t) {
        if (t != null) {
            return t;
        }
        throw null;
    }

    public static void readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        checkNotNull(inputStream);
        checkNotNull(buffer);
        if (length >= 0) {
            int end = offset + length;
            int bufferLength = buffer.length;
            // The range has to fit inside the buffer. For example, offset 4 and length 8 need a
            // buffer.length of at least 12. The end >= offset check also rejects an int overflow
            // of offset + length.
            if (offset >= 0 && end >= offset && end <= bufferLength) {
                int total = 0;
                while (total < length) {
                    int read = inputStream.read(buffer, offset + total, length - total);
                    // read returns -1 at end of stream. The loop then stops, and the count check
                    // below reports the short read as an EOFException.
                    if (read == -1) {
                        break;
                    }
                    total += read;
                }
                if (total != length) {
                    throw new EOFException(new StringBuilder(StringDecoder.decode(""))
                            .append(total)
                            .append(StringDecoder.decode(""))
                            .append(length)
                            .append(StringDecoder.decode(""))
                            .toString());
                }
                return;
            }
            throw new IndexOutOfBoundsException("" + offset + end + bufferLength);
        }
        // A negative length is rejected before any reading happens.
        throw new IndexOutOfBoundsException(String.format(StringDecoder.decode(""), new Object[]{Integer.valueOf(length)}));
    }
}
