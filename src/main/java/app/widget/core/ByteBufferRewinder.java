/*
 * Lets the same ByteBuffer be read again from its start: each fetch rewinds the position to zero
 * and returns the one shared buffer, and the factory wraps each buffer in its own rewinder.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Only the position is reset and the limit is kept; since one instance is returned every time, a
   * reader still holding it from an earlier fetch sees its position jump back to 0.
   */
  @Override
  @NonNull
  public ByteBuffer fetch() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  public static class ByteBufferRewinderFactory implements DataRewinder.DataFetcherFactory<ByteBuffer> {

    @Override
    @NonNull
    public DataRewinder<ByteBuffer> wrap(@NonNull ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
