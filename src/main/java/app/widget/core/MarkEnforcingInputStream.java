/*
 * Wraps a stream so that, after mark(n), reads and skips never go past n bytes, which keeps a
 * later reset within the mark's limit. Once the limit is spent, reads report end of stream. Before
 * any mark and after reset, calls pass through unlimited.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MarkEnforcingInputStream extends FilterInputStream {
  /**
   * Sentinel meaning no mark is active, so nothing is clamped.
   */
  private static final int UNSET = Integer.MIN_VALUE;

  public int remaining = UNSET;

  public MarkEnforcingInputStream(@NonNull InputStream in) {
    super(in);
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);

    remaining = readLimit;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    remaining = UNSET;
  }

  @Override
  public int available() throws IOException {
    return remaining == UNSET ? super.available() : Math.min(remaining, super.available());
  }

  @Override
  public int read() throws IOException {
    if (clampToLimit(1) == -1) {
      return -1;
    }

    int result = super.read();
    consumeLimit(1);
    return result;
  }

  @Override
  public int read(@NonNull byte[] b, int offset, int length) throws IOException {
    // Example: after mark(10), read(b, 0, 64) asks the wrapped stream for at most 10 bytes. Once
    // 10 are consumed, remaining is 0 and the next read returns -1.
    int toRead = (int) clampToLimit(length);
    if (toRead == -1) {
      return -1;
    }

    int read = super.read(b, offset, toRead);
    consumeLimit(read);
    return read;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long toSkip = clampToLimit(byteCount);
    // Unlike read, a spent limit reports 0 skipped bytes, since skip has no end-of-stream value.
    if (toSkip == -1) {
      return 0;
    }

    long skipped = super.skip(toSkip);
    consumeLimit(skipped);
    return skipped;
  }

  public final long clampToLimit(long byteCount) {
    if (remaining == 0) {
      // A spent limit returns -1, which the read methods pass on as end of stream.
      return -1;
    }

    return remaining == UNSET || byteCount <= remaining ? byteCount : remaining;
  }

  public final void consumeLimit(long bytesRead) {
    // A -1 end-of-stream count from a bulk read must not raise the remaining budget.
    if (remaining != UNSET && bytesRead != -1) {
      remaining -= bytesRead;
    }
  }
}
