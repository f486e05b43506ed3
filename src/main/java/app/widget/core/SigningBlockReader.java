/*
 * Reads the APK signing block of a file and pulls a text value out of it. readSigningBlock locates
 * the central directory with ZipReader, parses the block into a map from block id to value buffer,
 * and rejects files that carry neither a v2 nor a v3 signature block. readFirstMatch tries the
 * caller's ids in order and returns the first value that decodes to a matching string, or null.
 */
package app.widget.core;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SigningBlockReader {
    public static final Logger LOGGER = Logger.getLogger(StringDecoder.decode(""));

    public static String readFirstMatch(File file, int[] iArr) {
        Map<Integer, ByteBuffer> mapA;
        try {
            // Any read or format failure is logged as two warnings and becomes a null map, so the
            // method returns null instead of throwing.
            mapA = readSigningBlock(file);
        } catch (IOException | ConfigException e) {
            LOGGER.log(Level.WARNING, StringDecoder.decode(""));
            LOGGER.log(Level.WARNING, e.getMessage());
            mapA = null;
        }
        if (mapA != null) {
            // Ids are tried in the caller's order; the first one that yields an acceptable string
            // wins, even if later ids also match.
            for (int i : iArr) {
                ByteBuffer byteBuffer = mapA.get(Integer.valueOf(i));
                if (byteBuffer != null) {
                    try {
                        byte[] bArrArray = byteBuffer.array();
                        int iArrayOffset = byteBuffer.arrayOffset();
                        // Only the bytes between position and limit are copied, shifted by
                        // arrayOffset, because the buffer may be a slice of a larger backing
                        // array.
                        String str = new String(Arrays.copyOfRange(bArrArray, byteBuffer.position() + iArrayOffset, iArrayOffset + byteBuffer.limit()), StringDecoder.decode(""));
                        // Empty values, and values without the required text, are passed over and
                        // the next id is tried.
                        if (!str.isEmpty() && str.contains(StringDecoder.decode(""))) {
                            return str;
                        }
                    } catch (UnsupportedEncodingException e2) {
                        LOGGER.log(Level.SEVERE, e2.getMessage());
                    }
                }
            }
        }
        return null;
    }

    public static Map<Integer, ByteBuffer> readSigningBlock(File file) throws ConfigException, IOException {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(""));
            // The channel stays open only while the block is being located and parsed.
            Map<Integer, ByteBuffer> mapA = ZipReader.parseSigningBlock((ByteBuffer) ZipReader.findCentralDirectory(randomAccessFile.getChannel()).versionIds);
            // Block ids of the APK Signature Scheme v2 and v3.
            if (mapA.get(1896449818) == null && mapA.get(-262969152) == null) {
                throw new ConfigException(StringDecoder.decode(""));
            }
            // The file is closed on the success path here, and by the catch block on every failure
            // before the error is rethrown.
            randomAccessFile.close();
            return mapA;
        } catch (Throwable th) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw th;
        }
    }
}
