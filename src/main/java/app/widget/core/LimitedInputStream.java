/*
 * Wraps a stream and counts the bytes read, so that reaching end of stream before limit bytes
 * throws an IOException instead of returning a short read.
 */
package app.widget.core;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 校验数据长度的流：数据在达到预期长度之前结束时抛出异常。
 */
public final class LimitedInputStream extends FilterInputStream {
  static {
    StringDecoder.decode("");
  }

  public final long limit;
  public int count = 0;

    /**
     * @param in 被包装的流
     * @param limit 预期的数据字节数
     */
    public LimitedInputStream(@NonNull InputStream in,
                                              long limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public synchronized int read() throws IOException {
        int result = super.read();
        // A single-byte read counts as 1, and -1 is passed on as end of stream.
        updateCount(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read so these bytes are counted too.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        int numRead = super.read(buffer, byteOffset, byteCount);
        updateCount(numRead);
        return numRead;
    }

    /**
     * 更新流中已读取的字节数。
     *
     * @param numRead 读取的字节数，-1表示流已结束
     * @throws IOException 流在达到预期长度之前结束
     */
    public final int updateCount(int numRead) throws IOException {
        // Example: with limit 100 and 60 bytes counted, a -1 leaves 40 > 0 and throws; once 100 or
        // more are counted, -1 is simply returned.
        if (numRead >= 0) {
            count += numRead;
        } else if (limit - count > 0) {
            throw new IOException(StringDecoder.decode("") + limit + "" + count);
        }
        return numRead;
    }


    @Override
    public synchronized int available() throws IOException {
        // Reports at least the bytes still expected: limit 100 with 30 read gives 70, even when
        // the wrapped stream reports fewer.
        return (int) Math.max(limit - count, in.available());
    }

}
