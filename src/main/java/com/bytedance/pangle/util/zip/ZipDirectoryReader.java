/*
 * Locates the signing block an APK keeps just before its ZIP central directory, checks its
 * framing, and hashes it when it holds a v2 or v3 signature entry. readCentralDirectory follows
 * the end-of-central-directory record back to the block and returns it as a little-endian buffer
 * that includes both size fields. readSignatureBlock then walks the id-value pairs inside that
 * buffer. Any error ends the search quietly with an empty hash, and the last signature label found
 * stays in the static detail field, which later calls also return.
 */
package com.bytedance.pangle.util.zip;

import app.widget.core.StringBuilderUtil;
import app.widget.core.StringDecoder;

import android.util.Pair;

import com.bytedance.pangle.util.HashUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utility methods for reading zip file data structures.
 *
 */
public final class ZipDirectoryReader {

    /**
     * Set only when a signature entry is found; this class never clears it.
     */
    public static String detail = "";

    /**
     * Returns a view of bytes 8 up to capacity, which drops the leading 8-byte size field; the
     * view shares content with the source and keeps its byte order. Example: a 100-byte block
     * sliced at capacity 76 gives a 68-byte view of bytes 8..75. The finally block restores the
     * source's position and limit.
     */
    public static ByteBuffer sliceBuffer(ByteBuffer buffer, int capacity) {
        // A capacity under 8 would put the view's start past its end.
        if (capacity < 8) {
            throw new IllegalArgumentException(StringBuilderUtil.appendAndToString
                    (new StringBuilder(StringDecoder.decrypt("")), capacity,
                            ""));
        }
        int originalCapacity = buffer.capacity();
        if (capacity > buffer.capacity()) {
            throw new IllegalArgumentException(StringDecoder.decrypt("") + capacity + StringDecoder.decrypt("") + originalCapacity);
        }
        int originalLimit = buffer.limit();
        int initialPosition = buffer.position();
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(capacity);
            ((Buffer) buffer).position(8);
            ByteBuffer result = buffer.slice();
            result.order(buffer.order());
            return result;
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(originalLimit);
            ((Buffer) buffer).position(initialPosition);
        }
    }

    /**
     * Hashes the APK Signing Block when it holds a known signature block.
     * Returns the hash, the last found signature detail and an error text.
     */
    public static String[] readSignatureBlock(File apkFile) {
        String hash = "";
        String errorDetail = "";
        try {
            ByteBuffer sigBlock = readCentralDirectory(apkFile);

            if (sigBlock.order() != ByteOrder.LITTLE_ENDIAN) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }

            // Cuts off the first 8-byte size field and the 24-byte footer (the repeated size plus
            // the two 8-byte magic values), leaving only the id-value pairs. Example: a 4096-byte
            // block gives pairs at bytes 8..4071.
            ByteBuffer pairs = sliceBuffer(sigBlock, sigBlock.capacity() - 24);
            boolean hasSignature = false;
            int entryCount = 0;
            // Each pair is an 8-byte length followed by that many bytes, beginning with a 4-byte
            // id. The length must cover at least the id, fit in an int and fit in what remains;
            // unknown ids are skipped by jumping to the next pair.
            while (pairs.hasRemaining()) {
                entryCount++;
                if (pairs.remaining() < 8) {
                    throw new Exception(StringDecoder.decrypt("")
                            + entryCount);
                }
                long entrySize = pairs.getLong();
                if (entrySize < 4 || entrySize > Integer.MAX_VALUE) {
                    throw new Exception(StringDecoder.decrypt("")
                            + entryCount + StringDecoder.decrypt("") + entrySize);
                }
                // Computed before the id is read, so a skip follows the pair's declared length and
                // not the 4 bytes consumed.
                int nextEntryPos = pairs.position() + (int) entrySize;
                if (entrySize > pairs.remaining()) {
                    throw new Exception(StringDecoder.decrypt("")
                            + entryCount + StringDecoder.decrypt("")
                            + (int) entrySize + StringDecoder.decrypt("")
                            + pairs.remaining());
                }
                int id = pairs.getInt();
                // v3 signature scheme block id
                if (id == -262969152) {
                    detail = StringDecoder.decrypt("");
                    hasSignature = true;
                    break;
                // v2 signature scheme block id
                } else if (id == 1896449818) {
                    detail = StringDecoder.decrypt("");
                    hasSignature = true;
                    break;
                } else {
                    ((Buffer) pairs).position(nextEntryPos);
                }
            }
            if (hasSignature) {
                // The hash covers the whole block array, size fields and footer included, and not
                // just the matching entry.
                hash = HashUtils.hashBytes(sigBlock.array());
                errorDetail = "";
            } else {
                errorDetail = StringDecoder.decrypt("");
            }

        } catch (Exception e) {
            // ignore
        }
        // If parsing stops with an exception, the hash stays empty and errorDetail keeps whatever
        // it had.
        return new String[]{hash, detail, errorDetail};
    }

    /**
     * Locates the block stored right before the ZIP central directory and returns its contents.
     */
    public static ByteBuffer readCentralDirectory(File apkFile) throws Exception {
        RandomAccessFile apkRaf = null;
        try {
            apkRaf = new RandomAccessFile(apkFile, StringDecoder.decrypt(""));

            long fileSize = apkRaf.length();
            Pair<ByteBuffer, Long> eocdAndOffsetInFile = null;
            // The first search assumes no archive comment; only if that fails does it allow a
            // comment of maximum length. A file under 22 bytes cannot hold the record at all.
            if (fileSize >= 22) {
                eocdAndOffsetInFile = ZipUtils.findEndOfCentralDirectory(apkRaf, 0);
                if (eocdAndOffsetInFile == null) {
                    eocdAndOffsetInFile =
                            ZipUtils.findEndOfCentralDirectory(apkRaf, ZipUtils.UINT16_MAX_VALUE);
                }
            }
            if (eocdAndOffsetInFile == null) {
                throw new Exception(StringDecoder.decrypt(""));
            }
            ByteBuffer eocdBuf = eocdAndOffsetInFile.first;
            long eocdOffset = eocdAndOffsetInFile.second;

            boolean isZip64 = false;
            // The ZIP64 locator would sit in the 20 bytes just before the record; ZIP64 archives
            // are rejected.
            if (eocdOffset >= 20) {
                apkRaf.seek(eocdOffset - 20);
                isZip64 = (apkRaf.readInt() == ZipUtils.ZIP64_EOCD_LOCATOR_SIGNATURE);
            }
            if (isZip64) {
                throw new Exception(StringDecoder.decrypt(""));
            }

            ZipUtils.checkLittleEndian(eocdBuf);
            // Offset 16 of the record holds the central directory start and offset 12 its size,
            // and the directory must end exactly where the record begins. Example: start 1000 and
            // size 200 require the record at offset 1200.
            long cdStartOffset = ZipUtils.readUnsignedInt(eocdBuf, eocdBuf.position() + 16);
            if (cdStartOffset > eocdOffset) {
                throw new Exception(StringDecoder.decrypt("") + cdStartOffset
                        + StringDecoder.decrypt("")
                        + eocdOffset);
            }
            ZipUtils.checkLittleEndian(eocdBuf);
            long cdSizeValue = ZipUtils.readUnsignedInt(eocdBuf, eocdBuf.position() + 12);
            if (cdSizeValue + cdStartOffset != eocdOffset) {
                throw new Exception(StringDecoder.decrypt(""));
            }
            // At least 32 bytes must come before the central directory: the 24-byte footer plus
            // the leading 8-byte size field.
            if (cdStartOffset < 32) {
                throw new Exception(StringDecoder.decrypt("") + cdStartOffset);
            }

            // Reads the 24 bytes that end at the central directory: an 8-byte block size followed
            // by two 8-byte values that must equal the fixed constants below.
            ByteBuffer sigBlockMagic = ByteBuffer.allocate(24);
            sigBlockMagic.order(ByteOrder.LITTLE_ENDIAN);
            apkRaf.seek(cdStartOffset - sigBlockMagic.capacity());
            apkRaf.readFully(sigBlockMagic.array(), sigBlockMagic.arrayOffset(),
                    sigBlockMagic.capacity());
            if ((sigBlockMagic.getLong(8) != 2334950737559900225L)
                    ||
                    (sigBlockMagic.getLong(16) != 3617552046287187010L)) {
                throw new Exception(StringDecoder.decrypt(""));
            }
            // The size counts everything after the leading 8-byte size field, so the whole block
            // is size + 8 bytes, and the upper bound keeps that sum within an int. Example: a size
            // of 4088 gives a 4096-byte block starting at cdStartOffset - 4096.
            long sigBlockSizeFromMagic = sigBlockMagic.getLong(0);
            if ((sigBlockSizeFromMagic < sigBlockMagic.capacity())
                    ||
                    (sigBlockSizeFromMagic > Integer.MAX_VALUE - 8)) {
                throw new Exception(StringDecoder.decrypt("") + sigBlockSizeFromMagic);
            }
            int totalSize = (int) (sigBlockSizeFromMagic + 8);
            long apkSigBlockOffset = cdStartOffset - totalSize;
            if (apkSigBlockOffset < 0) {
                throw new Exception(StringDecoder.decrypt("") + apkSigBlockOffset);
            }

            ByteBuffer apkSigBlock = ByteBuffer.allocate(totalSize);
            apkSigBlock.order(ByteOrder.LITTLE_ENDIAN);
            apkRaf.seek(apkSigBlockOffset);
            apkRaf.readFully(apkSigBlock.array(), apkSigBlock.arrayOffset(), apkSigBlock.capacity());
            // The leading size field must repeat the footer's value.
            long apkSigBlockSizeInFooter = apkSigBlock.getLong(0);
            if (apkSigBlockSizeInFooter != sigBlockSizeFromMagic) {
                throw new Exception(StringDecoder.decrypt("")
                        + apkSigBlockSizeInFooter + StringDecoder.decrypt("")
                        + sigBlockSizeFromMagic);
            }

            return apkSigBlock;
        } finally {
            // Closes the file on success and on every exception path.
            if (apkRaf != null) {
                apkRaf.close();
            }
        }
    }
}
