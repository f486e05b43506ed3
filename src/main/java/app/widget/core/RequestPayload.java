/*
 * Builds request bodies from four sources, always as a BodyHolder wrapping an OkHttp RequestBody.
 * The sources are a byte array, a file, a stream saved to a file, or a slice of content behind a
 * uri. The stream and uri bodies do their work only when OkHttp calls writeTo. The stream body
 * copies to disk first, so a later writeTo can send the same bytes again.
 */
package app.widget.core;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The body a request sends.
 */
public abstract class RequestPayload {

    /** A body held as an OkHttp {@link RequestBody}. */
    public static class BodyHolder extends RequestPayload {
        public RequestBody body;
    }

    /** A body of the given bytes, of the given content type (none when null). */
    public static RequestPayload of(String contentType, byte[] bytes) {
        BodyHolder holder = new BodyHolder();
        // A null content type gives a body with no media type; this does inline what mediaType
        // does.
        holder.body = RequestBody.create(bytes, contentType == null ? null : MediaType.parse(contentType));
        return holder;
    }

    /** A body of the file's contents. */
    public static RequestPayload of(String contentType, File file) {
        BodyHolder holder = new BodyHolder();
        holder.body = RequestBody.create(file, mediaType(contentType));
        return holder;
    }

    /** A body of the stream: kept in the file at the first send, so that a resend reads the file. */
    public static RequestPayload of(String contentType, File file, InputStream stream) {
        BodyHolder holder = new BodyHolder();
        holder.body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType(contentType);
            }

            @Override
            public long contentLength() {
                // -1 tells OkHttp the length is unknown. That holds until the first writeTo has
                // filled the file.
                return file.exists() ? file.length() : -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The stream is read only when the file is missing. If the file already exists,
                // its contents are sent and the stream is never read.
                if (!file.exists()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = stream.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                try (Source source = Okio.source(file)) {
                    sink.writeAll(source);
                }
            }
        };
        return holder;
    }

    /** A body of the content at the uri: {@code length} bytes from {@code offset} (to its end when -1). */
    public static RequestPayload of(String contentType, Uri uri, Context context, long offset, long length) {
        BodyHolder holder = new BodyHolder();
        holder.body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType(contentType);
            }

            @Override
            public long contentLength() {
                // Returns the given length as is, and OkHttp takes -1 as unknown.
                return length;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    // openInputStream may return null; that case becomes an IOException carrying
                    // the uri's text.
                    if (in == null) {
                        throw new IOException(uri.toString());
                    }
                    long skipped = 0;
                    // skip may move fewer bytes than asked, so it runs in a loop. A skip of zero
                    // or less ends the loop early, and the body then starts wherever the stream
                    // stands. Example: an offset of 10000 may take one skip of 8192 and then one
                    // of 1808.
                    while (skipped < offset) {
                        long n = in.skip(offset - skipped);
                        if (n <= 0) {
                            break;
                        }
                        skipped += n;
                    }
                    Source source = Okio.source(in);
                    if (length < 0) {
                        sink.writeAll(source);
                    } else {
                        // Okio throws EOFException if the content holds fewer than length bytes
                        // after the offset.
                        sink.write(source, length);
                    }
                }
            }
        };
        return holder;
    }

    /**
     * MediaType.parse returns null for a malformed type, so a bad string also means no media type.
     */
    public static MediaType mediaType(String contentType) {
        return contentType == null ? null : MediaType.parse(contentType);
    }
}
