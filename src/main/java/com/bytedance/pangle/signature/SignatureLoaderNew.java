/*
 * Finds the end-of-central-directory record, reads the central directory offset, and loads the
 * signing block that ends right before that offset. It checks the block's footer magic and that
 * its two size fields agree. The id-value pairs inside are scanned for the v3 and v2 scheme
 * blocks, with v3 preferred. Each signer's signed data is then walked through nested
 * length-prefixed fields to its first certificate. Slices share the block's bytes, and any
 * IOException or RuntimeException ends as SignatureLoadException.
 */
package com.bytedance.pangle.signature;

import android.content.pm.Signature;
import android.util.Pair;

import com.bytedance.pangle.util.zip.ZipDirectoryReader;
import com.bytedance.pangle.util.zip.ZipUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the signer certificates from the APK Signing Block (scheme v3, else v2) that sits right before
 * the central directory: the first certificate of each signer becomes one Signature.
 */
public final class SignatureLoaderNew {
    private static final int V2_BLOCK_ID = 0x7109871a;
    private static final int V3_BLOCK_ID = 0xf05368c0;
    /**
     * The footer magic is compared as two little-endian longs, at footer offsets 8 and 16.
     */
    private static final long MAGIC_LO = 2334950737559900225L;
    private static final long MAGIC_HI = 3617552046287187010L;

    public static SignatureMatcher load(String apkPath) throws SignatureLoadException {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            ByteBuffer block = readSigningBlock(apk);
            // ZipDirectoryReader.sliceBuffer cuts the pair list off before the 24-byte footer,
            // which holds a size field and the magic.
            ByteBuffer pairs = ZipDirectoryReader.sliceBuffer(block, block.capacity() - 24);
            ByteBuffer v2 = null;
            ByteBuffer v3 = null;
            while (pairs.hasRemaining()) {
                // Each pair has an 8-byte length that covers the 4-byte id and the value, so
                // length 100 means an id and a 96-byte value; the check runs before the id is
                // read.
                long size = pairs.getLong();
                if (size < 4 || size > pairs.remaining()) {
                    throw new IOException("Bad pair size " + size);
                }
                // next is computed up front, so the loop moves past the whole pair whatever was
                // read from it.
                int next = pairs.position() + (int) size;
                int id = pairs.getInt();
                ByteBuffer value = slice(pairs, (int) size - 4);
                // A later pair with the same id replaces an earlier one.
                if (id == V3_BLOCK_ID) {
                    v3 = value;
                } else if (id == V2_BLOCK_ID) {
                    v2 = value;
                }
                pairs.position(next);
            }
            ByteBuffer scheme = v3 != null ? v3 : v2;
            if (scheme == null) {
                throw new IOException("No v2/v3 signature in " + apkPath);
            }
            List<Signature> signatures = new ArrayList<>();
            // The scheme block is a length-prefixed list of signers; each signer starts with its
            // signed data, which holds the digests and then the certificates, and everything after
            // the first certificate is skipped by slicing.
            ByteBuffer signers = lengthPrefixed(scheme);
            while (signers.hasRemaining()) {
                ByteBuffer signer = lengthPrefixed(signers);
                ByteBuffer signedData = lengthPrefixed(signer);
                lengthPrefixed(signedData); // digests
                ByteBuffer certificates = lengthPrefixed(signedData);
                ByteBuffer first = lengthPrefixed(certificates);
                byte[] encoded = new byte[first.remaining()];
                first.get(encoded);
                signatures.add(new Signature(encoded));
            }
            if (signatures.isEmpty()) {
                throw new IOException("No signer in " + apkPath);
            }
            return new SignatureMatcher(signatures.toArray(new Signature[0]));
        } catch (IOException | RuntimeException e) {
            throw new SignatureLoadException("Cannot read APK Signing Block of " + apkPath, e);
        }
    }

    private static ByteBuffer readSigningBlock(RandomAccessFile apk) throws IOException {
        Pair<ByteBuffer, Long> eocd = ZipUtils.findEndOfCentralDirectory(apk, 0xffff);
        if (eocd == null) {
            throw new IOException("Not a zip file");
        }
        long cdOffset = ZipUtils.readUnsignedInt(eocd.first, 16);
        // The block needs 24 footer bytes plus its own leading 8-byte size, hence the minimum of
        // 32.
        if (cdOffset < 32) {
            throw new IOException("No room for an APK Signing Block");
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        // The footer is the 24 bytes that end exactly where the central directory begins.
        apk.seek(cdOffset - 24);
        apk.readFully(footer.array());
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new IOException("No APK Signing Block before the central directory");
        }
        long size = footer.getLong(0);
        // size counts everything after the leading 8-byte size field, so the block starts at
        // cdOffset - size - 8; with size 4096 and the directory at 10000, 4104 bytes are read from
        // 5896, and the cap keeps size + 8 within an int.
        if (size < 24 || size > Integer.MAX_VALUE - 8 || cdOffset - size - 8 < 0) {
            throw new IOException("Bad APK Signing Block size " + size);
        }
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(cdOffset - size - 8);
        apk.readFully(block.array());
        // The leading size field must equal the copy in the footer.
        if (block.getLong(0) != size) {
            throw new IOException("APK Signing Block sizes differ");
        }
        return block;
    }

    private static ByteBuffer lengthPrefixed(ByteBuffer source) throws IOException {
        if (source.remaining() < 4) {
            throw new IOException("Truncated length-prefixed field");
        }
        int length = source.getInt();
        // The length must fit in what is left of source, so a bad field cannot reach into the next
        // one.
        if (length < 0 || length > source.remaining()) {
            throw new IOException("Bad field length " + length);
        }
        return slice(source, length);
    }

    private static ByteBuffer slice(ByteBuffer source, int length) {
        if (length > source.remaining()) {
            throw new BufferUnderflowException();
        }
        // The slice shares content with source and starts at its position; source then moves past
        // the sliced bytes.
        ByteBuffer result = source.slice();
        result.limit(length);
        // slice() resets the order to big-endian, so little-endian is set again here.
        result.order(ByteOrder.LITTLE_ENDIAN);
        source.position(source.position() + length);
        return result;
    }
}
