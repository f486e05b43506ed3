/*
 * Turns strings into Base64 AES ciphertext and back with key bytes the caller passes in, such as
 * those from buildAlphabet. Any failure gives null instead of an exception, including a bad key
 * length, bad Base64, a padding mismatch or null input.
 */
package app.widget.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what the Alipay security SDK keeps in preferences: AES under the SDK's key, Base64 text.
 * The key is a hidden value; what cannot be encrypted or decrypted gives null.
 */
public class CryptoUtil2 {

    /**
     * The key bytes are the UTF-8 encoding of the decoded text, so their count must be 16, 24 or
     * 32 for AES to accept them.
     */
    public static byte[] buildAlphabet() {
        return StringDecoder.decode("").getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(byte[] secret, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
            // NO_WRAP keeps the Base64 on one line, and decrypt reads it back with the same flag.
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(byte[] secret, String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"));
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
