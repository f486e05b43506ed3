/*
 * Moves bytes between ByteBuffers, byte arrays, files and InputStreams. toByteArray either hands
 * back a buffer's backing array or copies the bytes through a read-only view. mapFile and
 * writeToFile open a RandomAccessFile channel and close both handles on the success and failure
 * paths. ByteBufferInputStream reads a buffer in place by advancing its position, and builds mark
 * and reset on that same position.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtils {
    static {
        new AtomicReference<>();
    }

    @NonNull
    public static byte[] toByteArray(@NonNull ByteBuffer byteBuffer) {
        byte[] bytes;
        ArrayBounds arrayBound = getArrayBound(byteBuffer);
        if (arrayBound == null || arrayBound.offset != 0 || arrayBound.limit != arrayBound.data.length) {
            // The read-only view has its own position, so rewinding it to 0 leaves the caller's
            // buffer position unchanged.
            ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(bytes);
        } else {
            bytes = byteBuffer.array();
        }
        return bytes;
    }

    @NonNull
    public static ByteBuffer mapFile(@NonNull File file) throws IOException {
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        MappedByteBuffer load;
        try {
            long length = file.length();
            if (length > 2147483647L) {
                throw new IOException(StringDecoder.a(""));
            }
            if (length == 0) {
                throw new IOException(StringDecoder.a(""));
            }
            randomAccessFile = new RandomAccessFile(file, StringDecoder.a(""));
            fileChannel = randomAccessFile.getChannel();
            // load() brings the mapped pages into memory now, and the mapping stays usable after
            // the channel and file are closed below.
            load = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
        } catch (Throwable e) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        try {
            fileChannel.close();
        } catch (IOException ignored) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException ignored) {
        }
        return load;
    }

    /**
     * Rewinds the buffer to position 0 first, so the write covers the buffer from its start up to
     * its limit, regardless of earlier reads.
     */
    public static void writeToFile(@NonNull ByteBuffer byteBuffer, @NonNull File file) throws IOException {
        ((Buffer) byteBuffer).position(0);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, StringDecoder.a(""));
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) pushes the file content to storage without also forcing the file's
            // metadata.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable e) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw e;
        }
        try {
            fileChannel.close();
        } catch (IOException ignored) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException ignored) {
        }
    }

    @NonNull
    public static InputStream toInputStream(@NonNull ByteBuffer byteBuffer) {
        return new ByteBufferInputStream(byteBuffer);
    }

    @Nullable
    private static ArrayBounds getArrayBound(@NonNull ByteBuffer byteBuffer) {
        if (byteBuffer.isReadOnly() || !byteBuffer.hasArray()) {
            return null;
        }
        return new ArrayBounds(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
    }

    public static final class ArrayBounds {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public ArrayBounds(@NonNull byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }

    /**
     * Reads consume the wrapped buffer directly, so its position is shared with any other code
     * that holds the same buffer.
     */
    public static class ByteBufferInputStream extends InputStream {

        /**
         * -1 means no mark has been set, and in that state reset throws an IOException.
         */
        public int markPosition;
        @NonNull
        public final ByteBuffer buffer;

        public ByteBufferInputStream(@NonNull ByteBuffer byteBuffer) {
            this.markPosition = -1;
            this.buffer = byteBuffer;
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        @Override
        public synchronized void mark(int readLimit) {
            this.markPosition = this.buffer.position();
        }

        @Override
        public int available() {
            return this.buffer.remaining();
        }

        @Override
        public int read() {
            if (this.buffer.hasRemaining()) {
                return this.buffer.get() & 0xFF;
            }
            return -1;
        }

        @Override
        public int read(@NonNull byte[] bytes, int offset, int length) {
            if (!this.buffer.hasRemaining()) {
                return -1;
            }
            int min = Math.min(length, available());
            this.buffer.get(bytes, offset, min);
            return min;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (this.markPosition != -1) {
                ((Buffer) this.buffer).position(this.markPosition);
                return;
            }
            throw new IOException(StringDecoder.a(""));
        }

        @Override
        public long skip(long count) {
            if (!this.buffer.hasRemaining()) {
                return -1;
            }
            long min = Math.min(count, available());
            ((Buffer) this.buffer).position((int) (((long) this.buffer.position()) + min));
            return min;
        }
    }
}
