/*
 * Reads unsigned little-endian 16- and 32-bit values from a RandomAccessFile and writes such
 * values to an OutputStream, low byte first. Every call reuses the same two scratch arrays, so one
 * instance must not be used by two threads at once. ZipArchive holds one instance per archive.
 */
package com.bytedance.pangle.util.zip.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Reads and writes the little-endian numbers of zip records.
 */
public final class LittleEndianIo {
    public final byte[] shortBuffer = new byte[2];
    private final byte[] intBuffer = new byte[4];

    /** An unsigned 32-bit value. */
    public long readInt(RandomAccessFile file) throws IOException {
        file.readFully(intBuffer);
        // Masking with 0xffL keeps each byte unsigned and the result a long, so the bytes ff ff ff
        // ff give 4294967295, not -1.
        return (intBuffer[0] & 0xffL) | (intBuffer[1] & 0xffL) << 8 | (intBuffer[2] & 0xffL) << 16 | (intBuffer[3] & 0xffL) << 24;
    }

    /** An unsigned 16-bit value. */
    public int readShort(RandomAccessFile file) throws IOException {
        file.readFully(shortBuffer);
        // The bytes 34 12 give 0x1234, and the result is never negative.
        return (shortBuffer[0] & 0xff) | (shortBuffer[1] & 0xff) << 8;
    }

    public void writeInt(OutputStream out, int value) throws IOException {
        // Low byte first, so 0x12345678 is written as 78 56 34 12.
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 24) & 0xff);
    }

    public void writeShort(OutputStream out, int value) throws IOException {
        putShort(shortBuffer, value);
        out.write(shortBuffer);
    }

    /**
     * Keeps only the low 16 bits; buffer needs at least two bytes.
     */
    public static void putShort(byte[] buffer, int value) {
        buffer[0] = (byte) (value & 0xff);
        buffer[1] = (byte) ((value >>> 8) & 0xff);
    }
}
