/*
 * Helpers for locating a ZIP end-of-central-directory record and reading its little-endian fields.
 * findEndOfCentralDirectory reads at most the last 22 + maxCommentSize bytes of the file.
 * findEocdOffset scans that window backwards for the record signature with a matching comment
 * length. The result pairs a slice starting at the record with the record's absolute offset in the
 * file.
 */
package com.bytedance.pangle.util.zip;

import app.widget.core.StringDecoder;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

public final class ZipUtils {

    /**
     * The largest value of the 16-bit comment length field, and so the longest comment the search
     * can allow.
     */
    static final int UINT16_MAX_VALUE = 0xffff;
    // locator signature as read by RandomAccessFile.readInt (big-endian)
    static final int ZIP64_EOCD_LOCATOR_SIGNATURE = 0x504b0607;
    /**
     * The fixed part of the record; its last field is the 2-byte comment length.
     */
    private static final int EOCD_HEADER_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;

    /**
     * Errors while closing are swallowed, so this can be called in a finally block without
     * replacing an earlier result or exception.
     */
    public static void closeQuietly(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Masking the sign-extended int reads a 32-bit field as 0..4294967295; for example, bytes FF
     * FF FF FF give 4294967295 rather than -1.
     */
    public static long readUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xffffffffL;
    }

    /**
     * Every offset read in these helpers assumes little-endian fields, so any other order is
     * rejected.
     */
    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decrypt(""));
        }
    }

    // Scans backwards for the end-of-central-directory record whose comment length fits the remaining bytes
    public static int findEocdOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        int archiveSize = eocd.capacity();
        if (archiveSize < EOCD_HEADER_SIZE) {
            return -1;
        }
        int maxCommentLength =
                Math.min(archiveSize - EOCD_HEADER_SIZE, UINT16_MAX_VALUE);
        // Starts at the last position the record could occupy (no comment) and moves back one byte
        // at a time, at most maxCommentLength bytes. A signature counts only if its comment length
        // reaches exactly to the end of the buffer, which rejects signature bytes that happen to
        // appear inside a comment. Example: in a 100-byte buffer, a record at offset 70 needs a
        // comment length of 8.
        for (int eocdOffset = archiveSize - EOCD_HEADER_SIZE;
             (eocdOffset >= 0) && (eocdOffset >= archiveSize - EOCD_HEADER_SIZE - maxCommentLength);
             eocdOffset--) {
            if (eocd.getInt(eocdOffset) == EOCD_SIGNATURE) {
                int commentLength = eocd.getShort(eocdOffset + EOCD_HEADER_SIZE - 2) & 0xffff;
                if (commentLength == archiveSize - eocdOffset - EOCD_HEADER_SIZE) {
                    return eocdOffset;
                }
            }
        }
        return -1;
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(
            RandomAccessFile rafToFindEocdIn, int maxCommentSize) throws IOException {
        if ((maxCommentSize < 0) || (maxCommentSize > UINT16_MAX_VALUE)) {
            throw new IllegalArgumentException(
                    StringDecoder.decrypt("") + maxCommentSize);
        }

        long archiveSize = rafToFindEocdIn.length();
        if (archiveSize < EOCD_HEADER_SIZE) {
            return null;
        }
        // The buffer length is the record size plus as much comment as the file can hold, capped
        // by maxCommentSize. For example, a 30-byte file with maxCommentSize 65535 is read whole.
        ByteBuffer buffer =
                ByteBuffer.allocate(
                        (int) Math.min(maxCommentSize, archiveSize - EOCD_HEADER_SIZE) + EOCD_HEADER_SIZE);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStartInFile = archiveSize - buffer.capacity();
        rafToFindEocdIn.seek(bufferStartInFile);
        rafToFindEocdIn.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        int eocdOffset = findEocdOffset(buffer);
        if (eocdOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(eocdOffset);
        ByteBuffer result = buffer.slice();
        result.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(result, bufferStartInFile + eocdOffset);
    }
}
