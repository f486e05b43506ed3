/*
 * Computes MD5 digests and renders them as 32 lower-case hex characters through the shared toHex.
 * getFileMd5 streams the file through the digest in 8 KB chunks, so a large file is never held in
 * memory whole. getMD5 digests the UTF-8 bytes of a string. Both return null on null input, on a
 * missing or non-regular file, and on any read or digest failure.
 */
package com.kwad.sdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// MD5 of a file or a string as lower-case hex; null when it cannot be read.
public final class Md5Utils {

    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMD5(String text) {
        if (text == null) {
            return null;
        }
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two digits, high nibble first; masking with 0xf drops sign
            // extension, so byte -93 (0xA3) gives "a3".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
