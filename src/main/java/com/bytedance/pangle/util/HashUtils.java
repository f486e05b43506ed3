/*
 * Gives the MD5 of a text or of bytes as lower-case hex, or an empty string when the hash cannot
 * be worked out.
 */
package com.bytedance.pangle.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 of a text or bytes, in lower-case hex; empty if it cannot be worked out.
 */
public final class HashUtils {
    public static String hashString(String text) {
        // A null text gives the empty string, the same answer as a failure; text is hashed as
        // UTF-8.
        return text == null ? "" : hashBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String hashBytes(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first, so 0x0a gives "0a" and a
                // digest always gives 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
