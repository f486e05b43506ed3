/*
 * Both readers copy 1024 units at a time until read returns -1, and neither closes its source, so
 * the caller still owns and must close it.
 */
package com.kwad.sdk.crash.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

// Reading whole streams.
public final class StreamUtils {

    // All of the stream's bytes, as text in the platform charset.
    public static String readFully(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = stream.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        // Bytes are decoded only after all of them are read, so a multi-byte character split
        // across two reads stays whole.
        return out.toString();
    }

    // All of the reader's text.
    public static String readAll(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[1024];
        int len;
        while ((len = reader.read(buf)) != -1) {
            sb.append(buf, 0, len);
        }
        return sb.toString();
    }
}
