package com.kwad.sdk.crash.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
        return out.toString();
    }
}
