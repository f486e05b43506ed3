package com.bytedance.hume.readapk.comment;

import app.widget.core.StringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the comment stored at the end of an APK file.
 */
public class ApkComment {

    public static final byte[] SIGNATURE = new byte[]{};

    /**
     * Read APK file comment.
     *
     * @param apk The APK file.
     * @return The apk comment in String, an empty string if there is no comment or
     * the comment is invalid, or {@code null} if reading failed.
     */
    public static String readComment(File apk) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apk, StringDecoder.decode(""));

            // Read the APK.
            long fileLength = raf.length();

            byte[] signature = new byte[SIGNATURE.length];
            raf.seek(fileLength - signature.length);
            raf.readFully(signature);

            if (!matchesSignature(signature)) {
                // No comment or comment is invalid.
                return "";
            }

            // The comment length is stored right before the signature.
            long currentPos = fileLength - signature.length - 2;

            raf.seek(currentPos);
            int commentLength = readShortLittleEndian(raf);
            if (commentLength <= 0) {
                // No comment exists.
                return "";
            }

            // Read the comment string without signature.
            raf.seek(currentPos - commentLength);
            byte[] commentBytes = new byte[commentLength];

            raf.readFully(commentBytes);
            return new String(commentBytes, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static short readShortLittleEndian(DataInput in) throws IOException {
        byte[] b = new byte[2];
        in.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean matchesSignature(byte[] b) {
        if (b.length != SIGNATURE.length) {
            return false;
        }
        for (int i = 0; i < SIGNATURE.length; i++) {
            if (b[i] != SIGNATURE[i])
                return false;
        }

        return true;
    }

}
