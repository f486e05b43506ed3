/*
 * Wraps AES/CBC with PKCS5 padding, HMAC-SHA1, SHA-1 and hex encoding. The string methods take and
 * give Base64 text and return "" on empty input or failure after reporting it. The byte methods
 * throw to the caller. Every cipher call gets its IV from the seed through AppUtils.generateIv, so
 * decryption needs the same key and seed as encryption.
 */
package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC for the values the app keeps encrypted (Base64 text); the IV comes from
 * {@link AppUtils#generateIv} with the seed the caller gives.
 */
public class Crypto {

    public static String decrypt(String key, String data, String seed) {
        // A null or empty key or data returns "" without touching the cipher.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = AppUtils.generateIv(cipher, seed);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            // A wrong key, seed or padding ends in the catch and gives "".
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }

    public static String encrypt(String key, String data, String seed) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            // Encrypts through the byte version, then Base64-encodes without line breaks.
            return Base64.encodeToString(encrypt(key, data.getBytes(StandardCharsets.UTF_8), seed), Base64.NO_WRAP);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }

    public static byte[] encrypt(String key, byte[] data, String seed) throws Exception {
        return run(Cipher.ENCRYPT_MODE, key, data, seed);
    }

    public static byte[] decrypt(String key, byte[] data, String seed) throws Exception {
        return run(Cipher.DECRYPT_MODE, key, data, seed);
    }

    /**
     * Shared by both byte methods; unlike the string versions it throws on failure, including a
     * null key.
     */
    private static byte[] run(int mode, String key, byte[] data, String seed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = AppUtils.generateIv(cipher, seed);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    /** HMAC-SHA1 of the text under the key, or null where it cannot be made. */
    public static byte[] sign(String data, String key) {
        // Returns null for missing input; CosClient then sends without an Authorization header.
        if (data == null || key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // HMAC takes a key of any length, unlike the AES key above.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    /** SHA-1 of the text (UTF-8). */
    public static byte[] digestBytes(String text) {
        try {
            return java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so the checked exception is rethrown
            // unchecked; a null text throws NullPointerException.
            throw new IllegalStateException(e);
        }
    }

    /** The bytes as lower-case hex text. */
    public static byte[] encode(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Each byte gives two hex digits, high nibble first; the mask with 15 drops sign bits,
            // so byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        // The hex text is returned as UTF-8 bytes; callers wrap it in new String to get text.
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }
}
