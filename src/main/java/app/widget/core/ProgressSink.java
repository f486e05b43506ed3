/*
 * An Okio sink wrapper that counts the bytes passed through write and reports written and total
 * bytes to a listener. Reports are throttled so they don't fire on every small write.
 */
package app.widget.core;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {
    public long written = 0;
    public long total = 0;
    public long lastReported = 0;
    public ResourceMarker listener;

    public ProgressSink(Sink sink, long total, ResourceMarker listener) {
        super(sink);
        this.total = total;
        this.listener = listener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // Counted only after the wrapped write returns, so a write that throws adds nothing.
        addBytes(byteCount);
    }

    public void addBytes(long i) {
        this.written += i;
        if (this.listener != null) {
            // Bytes written since the last report. With total 200,000 the tenth rule fires once
            // more than 20,000 bytes are pending. With total 1,000,000 the 51,200-byte rule fires
            // first. With total 0, any positive count reports.
            long from = this.written - this.lastReported;
            // report after 50 KB or a tenth of the total, and on completion
            if (from > 51200 || from * 10 > this.total || this.written == this.total) {
                this.lastReported = this.written;
                this.listener.onProgress(this.written, this.total);
            }
        }
    }
}
