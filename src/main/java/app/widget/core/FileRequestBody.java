/*
 * Upload body read from either a file or a caller-supplied stream: writeTo copies the source into
 * OkHttp's sink through a CountingSink, which adds up each chunk's size and reports the running
 * total against the declared length to the progress callback.
 */
package app.widget.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The body of an upload: a file or a stream sent as it is, counting the bytes written and telling
 * {@link #progressCallback} how far it has come.
 */
public class FileRequestBody extends RequestBody {
    public final File file;
    public final InputStream stream;
    public final long length;
    public final MediaType mediaType;
    public ResourceMarker progressCallback;
    public CountingSink countingStream;

    public FileRequestBody(File file, MediaType mediaType) {
        this.file = file;
        this.stream = null;
        // The length is read once, here; File.length() gives 0 for a missing file, and the stream
        // constructor takes the caller's length as given, which contentLength then reports.
        this.length = file.length();
        this.mediaType = mediaType;
    }

    public FileRequestBody(InputStream stream, long length, MediaType mediaType) {
        this.file = null;
        this.stream = stream;
        this.length = length;
        this.mediaType = mediaType;
    }

    public String getFileName() {
        return file != null ? file.getName() : null;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counter on every call, so a repeated write starts its progress from zero; the
        // file variant opens a new FileInputStream each time, while the try closes the supplied
        // stream, so a stream body can be sent only once.
        countingStream = new CountingSink(sink);
        BufferedSink counted = Okio.buffer(countingStream);
        InputStream in = file != null ? new FileInputStream(file) : stream;
        try (Source source = Okio.source(in)) {
            counted.writeAll(source);
            // The flush pushes the last buffered bytes through the CountingSink, so the final
            // progress call reaches the full size, for example onProgress(10000, 10000) for a
            // 10,000-byte file.
            counted.flush();
        }
    }

    /** Counts what passes through and reports it as progress. */
    public final class CountingSink extends ForwardingSink {
        public long bytesWritten;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The count is added after the delegate write, so a write that fails is never reported
            // as progress.
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (progressCallback != null) {
                progressCallback.onProgress(bytesWritten, length);
            }
        }
    }
}
