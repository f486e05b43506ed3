/*
 * Buffers an underlying stream in a byte array borrowed from an ArrayPool and supports mark and
 * reset. read, skip and available serve the bytes in buf between position and available, and they
 * call fillBuffer when those bytes run out. While a mark is active, fillBuffer keeps the bytes
 * from markPosition onward and grows the buffer through the pool, up to markLimit. Reads, skip,
 * mark and reset all hold the stream's lock. close and releaseBuffer give the array back to the
 * pool, and reads fail after that.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps an {@link InputStream} and uses a byte array from an {@link ArrayPool} to buffer it.
 */
public class RecyclingBufferedInputStream extends FilterInputStream {
    /**
     * The current pooled buffer. It is null after close or releaseBuffer, and each operation
     * treats a null buf as a closed stream.
     */
    public volatile byte[] buf;
    public final ArrayPool pool;
    /**
     * The number of bytes past the mark that the caller asked to keep. mark only ever raises it,
     * and resetMarkLimit sets it to the buffer length.
     */
    public int markLimit;

    /**
     * The index of the mark in buf, or -1 when there is no mark. fillBuffer drops it back to -1
     * once the reader has moved markLimit or more past it.
     */
    public int markPosition = -1;
    /**
     * The next byte to return. Valid data ends just before available, so the bytes from position
     * up to available are buffered but not yet read.
     */
    public int position;
    public int available;

    /**
     * Thrown by {@link RecyclingBufferedInputStream#reset()} when the mark has been invalidated.
     */
    public static class MarkException extends IOException {
        public static final long serialVersionUID = -4338378848813561757L;

        public MarkException(String detailMessage) {
            super(detailMessage);
        }
    }

    public RecyclingBufferedInputStream(@NonNull InputStream in, @NonNull ArrayPool byteArrayPool) {
        super(in);
        pool = byteArrayPool;
        // Starts by asking the pool for a 65536-byte array.
        byte[] buffer = byteArrayPool.get(65536, byte[].class);
        buf = buffer;
    }

    /**
     * Always throws, so the throw null after each call is never reached.
     */
    public static IOException streamClosedException() throws IOException {
        throw new IOException(NAMBUFFER.decode(""));
    }

    /**
     * Refills the buffer and returns what the source read gave, -1 at end of stream. With no mark,
     * it reads into the whole array from index 0. If the reader has passed markLimit since the
     * mark, it drops the mark and refills the same way. Otherwise it keeps the bytes from the mark
     * onward.
     */
    public final int fillBuffer(InputStream source, byte[] storage) throws IOException {
        if(markPosition != -1) {
            // When nothing is read (end of stream), the state is left as it was, so the mark and
            // position survive.
            if(position - markPosition >= markLimit) {
                int bytesRead = source.read(storage);
                if(bytesRead> 0) {
                    markPosition = -1;
                    position = 0;
                    available = bytesRead;
                }
                return bytesRead;
            }
            // The buffer grows only when the mark is at index 0, the buffer is full and the limit
            // allows more. The new size doubles, capped by markLimit: with markLimit 100000 a
            // 65536-byte buffer grows to 100000, and with markLimit 200000 it grows to 131072.
            if(markPosition == 0 && markLimit > storage.length && available == storage.length) {
                int doubledLength = storage.length * 2;
                int newLength = doubledLength<= markLimit? doubledLength: markLimit;
                byte[] largerStorage = pool.get(newLength, byte[].class);
                System.arraycopy(storage, 0, largerStorage, 0, storage.length);
                buf = largerStorage;
                // The old array goes back to the pool after its bytes are copied. The local
                // storage is switched to the larger array so the read below fills it.
                pool.put(storage);
                storage = largerStorage;
            } else if(markPosition > 0) {
                // Slides the bytes from the mark to the front of the array and discards those
                // before the mark.
                System.arraycopy(storage, markPosition, storage, 0, storage.length - markPosition);
            }
            // Rebases position to keep its distance from the mark, which is now at index 0. For
            // example, a mark at 100 and a position of 150 become 0 and 50.
            position -= markPosition;
            markPosition = 0;
            available = 0;
            // Reads into the space after position. The bytes before position are kept for reset.
            // If nothing is read, available equals position, so no unread bytes remain.
            int bytesRead = source.read(storage, position, storage.length - position);
            available = bytesRead> 0? position + bytesRead: position;
            return bytesRead;
        }
        // With no mark, the whole array is reused from index 0. At end of stream, position and
        // available are left as they were.
        int bytesRead = source.read(storage);
        if(bytesRead> 0) {
            markPosition = -1;
            position = 0;
            available = bytesRead;
            return bytesRead;
        }
        return bytesRead;
    }

    public synchronized void resetMarkLimit() {
        // Throws NullPointerException if the buffer was already released.
        markLimit = buf.length;
    }

    @Override
    public int available() throws IOException {
        synchronized (this) {
            InputStream input = in;
            if(buf != null && input != null) {
                // Counts the buffered unread bytes plus whatever the underlying stream reports as
                // available.
                return available - position+ input.available();
            } else {
                streamClosedException();
                throw null;
            }
        }
    }

    /**
     * Returns the array to the pool but leaves the underlying stream open. After this, read and
     * available throw, and skip throws for positive counts.
     */
    public synchronized void releaseBuffer() {
        if(buf != null) {
            pool.put(buf);
            buf = null;
        }
    }

    @Override
    public void close() throws IOException {
        if(buf != null) {
            pool.put(buf);
            buf = null;
        }
        // Clearing in makes a second close skip the underlying close, and it makes later reads
        // throw.
        InputStream input = in;
        in = null;
        if(input != null) {
            input.close();
        }
    }

    @Override
    public synchronized void mark(int readLimit) {
        // The limit never shrinks: a call to mark(10) after mark(1000) keeps 1000. The mark is set
        // at the current read position in buf.
        markLimit = Math.max(markLimit, readLimit);
        markPosition = position;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            byte[] localBuf = buf;
            InputStream input = in;
            if(localBuf != null && input != null) {
                // Refills only when the buffered bytes are used up. End of stream returns -1.
                if(position>= available && fillBuffer(input, localBuf) == -1) {
                    return -1;
                }
                // fillBuffer may have swapped buf for a larger array, and close may have cleared
                // it. So the local copy is refreshed, and a null means the stream is closed.
                if(localBuf != buf && (localBuf = buf) == null) {
                    streamClosedException();
                    throw null;
                }
                // Covers a refill that added no bytes.
                if(available - this.position> 0) {
                    int value = localBuf[this.position];
                    ++this.position;
                    // The mask returns the byte as 0..255, so byte -1 is returned as 255.
                    return value & 0xFF;
                }
                return -1;
            } else {
                streamClosedException();
                throw null;
            }
        }
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        synchronized (this) {
            byte[] localBuf = buf;
            if(localBuf != null) {
                if(byteCount == 0) {
                    return 0;
                }
                InputStream input = in;
                if(input != null) {
                    int remaining = byteCount;
                    int copied;
                    int result;
                    // Serves buffered bytes first. It returns early with what it has when the
                    // request is met or the underlying stream reports nothing available, rather
                    // than blocking.
                    if(position< available) {
                        if(available - this.position>= byteCount) {
                            copied = byteCount;
                        } else {
                            copied = available - this.position;
                        }
                        System.arraycopy(localBuf, this.position, buffer, byteOffset, copied);
                        this.position+= copied;
                        if(copied == byteCount || input.available() == 0)
                            return copied;
                        byteOffset+= copied;
                        remaining = byteCount - copied;
                    }
                    for (;;) {
                        // With no mark and at least a full buffer still wanted, the data goes
                        // straight into the caller's array and bypasses buf.
                        if(markPosition == -1 && remaining>= localBuf.length) {
                            copied = input.read(buffer, byteOffset, remaining);
                            if(copied == -1) {
                                result = -1;
                                // End of stream gives -1 only when this call copied nothing.
                                // Otherwise it gives the count copied so far: with byteCount 100
                                // and remaining 40, the result is 60.
                                if(remaining != byteCount) {
                                    result = byteCount - remaining;
                                }
                                break;
                            }
                        } else if(fillBuffer(input, localBuf) == -1) {
                            result = -1;
                            if(remaining != byteCount) {
                                result = byteCount - remaining;
                            }
                            break;
                        } else {
                            if(localBuf != buf && (localBuf = buf) == null) {
                                streamClosedException();
                                throw null;
                            }
                            if(available - this.position>= remaining) {
                                copied = remaining;
                            } else {
                                copied = available - this.position;
                            }
                            System.arraycopy(localBuf, this.position, buffer, byteOffset, copied);
                            this.position+= copied;
                        }
                        remaining-= copied;
                        if(remaining == 0) {
                            return byteCount;
                        }
                        // Stops with a partial count when the underlying stream reports no bytes
                        // ready.
                        if(input.available() == 0) {
                            return byteCount - remaining;
                        }
                        byteOffset+= copied;
                    }
                    return result;
                }
                streamClosedException();
                throw null;
            } else {
                streamClosedException();
                throw null;
            }
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        // Fails once the buffer is released. With no mark (never set, or dropped by fillBuffer
        // after markLimit), MarkException reports position and markLimit.
        if(buf == null) {
            throw new IOException(NAMBUFFER.decode(""));
        } else if(-1 == markPosition) {
            throw new MarkException(NAMBUFFER.decode("") + position+ NAMBUFFER.decode("") + markLimit);
        } else {
            // The bytes from the mark onward are still in buf, because fillBuffer kept them while
            // the mark was active.
            position = markPosition;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException {
        synchronized (this) {
            long skipped;
            // A zero or negative count skips nothing and does not check whether the stream is
            // closed.
            if(byteCount < 1L) {
                skipped = 0L;
            } else {
                byte[] localBuf = buf;
                if(localBuf != null) {
                    InputStream input = in;
                    if(input != null) {
                        // When the skip fits inside the buffered bytes, only position moves.
                        if(available - this.position>= byteCount) {
                            this.position+= (int) byteCount;
                            return byteCount;
                        }
                        // Otherwise it first consumes the rest of the buffer and counts those
                        // bytes.
                        skipped = available - this.position;
                        this.position = available;
                        // With a mark and a count within markLimit, the skip goes through the
                        // buffer, so reset can still return to the skipped bytes. Otherwise the
                        // rest is skipped on the underlying stream, beyond reach of reset.
                        if(markPosition != -1 && byteCount <= markLimit) {
                            if(fillBuffer(input, localBuf) == -1) {
                                return skipped;
                            } else if(available - this.position>= byteCount - skipped) {
                                this.position+= (byteCount - skipped);
                                return byteCount;
                            } else {
                                // A refill too short for the request skips only what was buffered
                                // and returns that total without reading further.
                                long total = skipped + available - this.position;
                                this.position = available;
                                return total;
                            }
                        }
                        // The underlying skip may skip fewer bytes than asked, and the return
                        // value reflects the actual count.
                        skipped+= input.skip(byteCount - skipped);
                    } else {
                        streamClosedException();
                        throw null;
                    }
                } else {
                    streamClosedException();
                    throw null;
                }
            }
            return skipped;
        }
    }
}
