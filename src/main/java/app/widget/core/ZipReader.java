/*
 * Locates the APK Signing Block of an open archive and splits it into id-value pairs.
 * findCentralDirectory finds the end-of-central-directory record, follows its central-directory
 * offset to the 24-byte footer just before it, and reads the whole block. parseSigningBlock then
 * turns that block into id-to-value buffers. Every read goes through read, which returns
 * little-endian buffers starting at position zero. Any layout mismatch throws ConfigException, so
 * callers get either a consistent block or an exception.
 */
package app.widget.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK Signing Block that sits right before a ZIP's central directory, and its id-value pairs.
 */
public final class ZipReader {
    /** Id of the signing-block pair that carries the channel config. */
    public static final int[] versionIds = {0x71777777};

    public static final class Block {
        public final ByteBuffer versionIds;

        public Block(ByteBuffer block) {
            this.versionIds = block;
        }
    }

    /**
     * Returns the signing block itself, starting with its leading 8-byte size and ending with its
     * footer, rather than the central directory.
     */
    public static Block findCentralDirectory(FileChannel channel) throws IOException, ConfigException {
        long size = channel.size();
        if (size < 22) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        // The end record is 22 bytes and may be followed by a comment of up to 0xFFFF bytes, so
        // only that tail can hold it; a smaller file is read whole.
        int tail = (int) Math.min(size, 22 + 0xFFFF);
        ByteBuffer end = read(channel, size - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            // Scans backwards and accepts a signature only when its comment-length field equals
            // the bytes left after the record, e.g. a record at tail-22 needs length 0.
            if (end.getInt(i) == 0x06054b50 && (end.getShort(i + 20) & 0xFFFF) == tail - 22 - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        // Unsigned 32-bit offset taken from byte 16 of the record.
        long centralDirOffset = end.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDirOffset < 32) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        // Footer layout is an 8-byte block size followed by the 16-byte magic, compared as two
        // longs.
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        long blockSize = footer.getLong(0);
        // blockSize counts everything after the leading size field, and the upper bound keeps
        // (int) blockSize + 8 from overflowing; e.g. a central directory at 4096 with blockSize
        // 100 reads 108 bytes from 3988.
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || centralDirOffset - blockSize - 8 < 0) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        ByteBuffer block = read(channel, centralDirOffset - blockSize - 8, (int) blockSize + 8);
        // The leading and trailing size copies must agree.
        if (block.getLong(0) != blockSize) {
            throw new ConfigException(StringDecoder.decode(""));
        }
        return new Block(block);
    }

    public static Map<Integer, ByteBuffer> parseSigningBlock(ByteBuffer block) throws ConfigException {
        // duplicate() resets byte order to big-endian, so little-endian is set again; the caller's
        // position and limit stay untouched.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        // Skips the leading size and stops before the 24-byte footer.
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> map = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new ConfigException(StringDecoder.decode(""));
            }
            long length = pairs.getLong();
            // The length counts the 4-byte id plus the value; e.g. length 12 gives a 4-byte id and
            // an 8-byte value, and the next pair starts 12 bytes after the length field.
            if (length < 4 || length > pairs.remaining()) {
                throw new ConfigException(StringDecoder.decode(""));
            }
            int next = pairs.position() + (int) length;
            int id = pairs.getInt();
            // Value slices share the block's bytes and come back big-endian, as slice() always
            // does; a repeated id keeps only its last value.
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            map.put(id, value);
            pairs.position(next);
        }
        return map;
    }

    private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
        channel.position(position);
        // Stops early at end of stream, and flip then limits the buffer to the bytes actually
        // read.
        while (buffer.hasRemaining() && channel.read(buffer) >= 0) {
        }
        buffer.flip();
        return buffer;
    }
}
