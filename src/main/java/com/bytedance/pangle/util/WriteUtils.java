/*
 * Helpers that copy a readable channel into a writable one and write a text to a file as UTF-8.
 */
package com.bytedance.pangle.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;

public final class WriteUtils {
    /** Copies the channel to its end. */
    public static void copy(ReadableByteChannel in, WritableByteChannel out) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        // flip turns the buffer around to drain what was read, the inner loop repeats because
        // write may take only part of it, and clear makes room for the next read.
        while (in.read(buffer) != -1) {
            buffer.flip();
            while (buffer.hasRemaining()) {
                out.write(buffer);
            }
            buffer.clear();
        }
    }

    /** Writes the text to the file; on failure tells why in {@code error} and answers false. */
    public static boolean writeText(String text, File file, StringBuilder error) {
        // Creates or truncates the file. It answers true only if the write and the flush both
        // succeed, and the stream is closed in every case.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (Throwable th) {
            error.append(th.getMessage());
            return false;
        } finally {
            CloseUtils.closeQuietly(out);
        }
    }
}
