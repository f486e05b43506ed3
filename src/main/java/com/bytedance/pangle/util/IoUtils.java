/*
 * Two copy loops, each with an 8 KB buffer: one moves a byte range between random-access files,
 * the other drains a stream into another and then closes both.
 */
package com.bytedance.pangle.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class IoUtils {
    /** Copies bytes [start, end) of src to target's current position. */
    public static void copy(RandomAccessFile src, RandomAccessFile target, long start, long end, String name) throws IOException {
        byte[] buffer = new byte[8192];
        src.seek(start);
        // Each read asks for no more than is still owed: copying 0 to 20000 reads 8192, 8192, then
        // 3616. Short reads just loop. Hitting end of file first throws, with name in the message.
        // Nothing is copied when end is at or before start.
        long left = end - start;
        while (left > 0) {
            int read = src.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (read < 0) {
                throw new IOException("Unexpected end of " + name);
            }
            target.write(buffer, 0, read);
            left -= read;
        }
    }

    /** Copies the stream to the end and closes both. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Both closes are quiet and lose their errors, so write failures show up only through
            // write and this flush.
            out.flush();
        } finally {
            CloseUtils.closeQuietly(in);
            CloseUtils.closeQuietly(out);
        }
    }
}
