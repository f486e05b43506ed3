/*
 * Keeps one string that serves as both the cipher key source and the signing salt. encrypt and
 * decrypt digest the key's UTF-8 bytes into key bytes and take the IV from AesCipherUtil. They
 * also apply Base64 at the text boundary. sign appends the salt and hex-digests the result. Each
 * method returns its input unchanged when no key or salt was set, or when its step throws or
 * yields null.
 */
package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

// 加密解密帮助类
public class CryptoHelper {
    public String salt = null; // 盐
    public String key = null; // 密钥

    // 解密
    public String decrypt(String str) {
        if (this.key == null || str == null) return str;
        String result = null;
        try {
            // The input is Base64 text decoded with flag 0 (the default), the same flag encrypt
            // uses when encoding.
            byte[] bs = Base64.decode(str.getBytes(), 0);
            String keyText = this.key;
            byte[] digestBytes = null;
            try {
                // If digesting throws, digestBytes stays null and the SecretKeySpec constructor
                // rejects it. The outer catch then makes the method return the input.
                digestBytes = AppHelper.digestBytes(keyText.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
            }
            // Both directions read the IV from AesCipherUtil.iv, so encrypt and decrypt must see
            // the same IV for a round trip to succeed.
            byte[] iv = AesCipherUtil.iv.getIV();
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestBytes, StringPool.get(""));
            Cipher instance = Cipher.getInstance(StringPool.get(""));
            instance.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] doFinal = instance.doFinal(bs);
            result = new String(doFinal, StringPool.get(""));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A failed decrypt leaves result null, so the caller gets the ciphertext back rather than
        // null.
        if (result != null) return result;
        return str;
    }

    // 加密
    public String encrypt(String str) {
        if (this.key == null || str == null) return str;
        String result = null;
        try {
            // Plain text is encoded with the platform default charset, while the key uses UTF-8.
            byte[] bytes = str.getBytes();
            String keyText = this.key;
            byte[] digestBytes = null;
            try {
                digestBytes = AppHelper.digestBytes(keyText.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
            }
            byte[] iv = AesCipherUtil.iv.getIV();
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestBytes, StringPool.get(""));
            Cipher instance = Cipher.getInstance(StringPool.get(""));
            instance.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv));
            byte[] doFinal = instance.doFinal(bytes);
            // Cipher output is Base64 encoded with flag 0 before it becomes a String, which is the
            // form decrypt expects.
            result = new String(Base64.encode(doFinal, 0), StringPool.get(""));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (result != null) return result;
        return str;
    }

    // 初始化
    public CryptoHelper(String str) {
        // A null or empty argument leaves salt and key null, which turns every method into a
        // pass-through.
        if (!TextUtils.isEmpty(str)) {
            this.salt = str;
            this.key = str;
        }
    }

    // 签名
    public String sign(String str) {
        // The digest covers the input followed by the salt; for example, input "a" with salt "s"
        // digests "as".
        if (this.salt == null) return str;
        StringBuilder builder = MessageBuilder.of(str);
        builder.append(this.salt);
        String result = AppHelper.digestUtf8Hex(builder.toString());
        if (result != null) return result;
        return str;
    }

    // 签名
    public String signWithKey(String str) {
        // Computes the same digest as sign does for the same input.
        if (this.salt == null) return str;
        StringBuilder builder = MessageBuilder.of(str);
        builder.append(this.salt);
        String result = AppHelper.digestUtf8Hex(builder.toString());
        if (result != null) return result;
        return str;
    }
}
