/*
 * Reads the first two 32-bit fields at the buffer's current position as unsigned values, using
 * absolute gets so the position stays put.
 */
package app.widget.core;

import java.nio.ByteBuffer;

/**
 * The 12-byte prelude of one record in an event stream: the record's whole length, the length of
 * its header fields, and the prelude's CRC. Read in place: the buffer's position does not move.
 */
public final class ChunkHeader {
    public final int size;
    public final long dataLength;

    public ChunkHeader(int size, long dataLength) {
        this.size = size;
        this.dataLength = dataLength;
    }

    public static ChunkHeader parse(ByteBuffer buffer) {
        int start = buffer.position();
        // Unsigned widening makes 0xFFFFFFFF read as 4294967295 rather than -1; the total size is
        // then narrowed to int through ByteBuffers.toIntExact.
        long size = ByteBuffers.toUnsignedLong(buffer.getInt(start));
        long dataLength = ByteBuffers.toUnsignedLong(buffer.getInt(start + 4));
        return new ChunkHeader(ByteBuffers.toIntExact(size), dataLength);
    }
}
