/*
 * Wraps a symmetric cipher keyed from one secret. encrypt turns text into Base64 ciphertext and
 * decrypt reverses it; both derive the key bytes by digesting the secret and take the IV from a
 * shared AES utility. The same secret salts hashWithSalt. Each method returns its input unchanged
 * when no secret was given or the operation fails.
 */
package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {
    /**
     * Both stay null for a null or empty secret, which turns all three methods into pass-throughs.
     */
    public String key = null;
    public String salt = null;

    public CipherHelper(String secret) {
        if (!TextUtils.isEmpty(secret)) {
            this.salt = secret;
            this.key = secret;
        }
    }

    public String decrypt(String str) {
        if (this.key != null && str != null) {
            String decrypted = null;
            try {
                byte[] encrypted = Base64.decode(str.getBytes(), 0);
                String key = this.key;
                byte[] keyBytes = null;
                try {
                    // If digesting throws, keyBytes stays null, the SecretKeySpec constructor then
                    // throws, and the outer catch makes the method return its input.
                    keyBytes = AppHelper.digestBytes(key.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                }
                byte[] iv = AesCipherUtil.iv.getIV();
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                // 2 is Cipher.DECRYPT_MODE; encrypt uses 1, ENCRYPT_MODE.
                cipher.init(2, keySpec, new IvParameterSpec(iv));
                byte[] plain = cipher.doFinal(encrypted);
                decrypted = new String(plain, StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed decryption leaves decrypted null, so the caller gets the original Base64
            // text back.
            if (decrypted != null) {
                str = decrypted;
            }
        }
        return str;
    }

    public String encrypt(String str) {
        if (this.key != null && str != null) {
            String encrypted = null;
            try {
                byte[] plain = str.getBytes();
                String key = this.key;
                byte[] keyBytes = null;
                try {
                    keyBytes = AppHelper.digestBytes(key.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                }
                byte[] iv = AesCipherUtil.iv.getIV();
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(1, keySpec, new IvParameterSpec(iv));
                byte[] cipherBytes = cipher.doFinal(plain);
                // Base64 flag 0 is DEFAULT, which wraps long output with line breaks and ends with
                // a newline; decrypt reads that form back with the same flag.
                encrypted = new String(Base64.encode(cipherBytes, 0), StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (encrypted != null) {
                str = encrypted;
            }
        }
        return str;
    }

    public String hashWithSalt(String str) {
        if (salt == null) {
            return str;
        }
        // The salt is appended after the input before hex digesting; a null digest falls back to
        // the unsalted input.
        String hashed = AppHelper.digestUtf8Hex(MessageBuilder.of(str).append(salt).toString());
        return hashed != null ? hashed : str;
    }
}
