/*
 * Symmetric encryption and signing keyed by one string. encrypt turns text into the Base64 of the
 * cipher output, decrypt reverses that, and sign hashes the content with the key appended. The
 * cipher key is a digest of the key string and the IV comes from AesCipherUtil, so both sides need
 * the same key string. Each method returns its input unchanged when no key is set or when the work
 * fails.
 */
package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    //密钥
    public String rawKey = null;
    /**
     * Both fields hold the constructor's key; they stay null for a null or empty key, which makes
     * every method pass its input straight through.
     */
    public String key = null;

    public AesCipher(String k) {
        if (!TextUtils.isEmpty(k)) {
            rawKey = k;
            key = k;
        }
    }


    public String decrypt(String cipherText) {
        if (key == null || cipherText == null) {
            return cipherText;
        }
        String re = null;
        try {
            byte[] raw = cipherText.getBytes();
            byte[] encr = Base64.decode(raw,Base64.DEFAULT);
            byte[] rawKey = AppHelper.digestText(key);
            byte[] iv = AesCipherUtil.iv.getIV();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey,StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] original = cipher.doFinal(encr);
            re = new String(original,StringDecoder.decode(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any exception leaves re null, so bad Base64 or a wrong key yields the original cipher
        // text rather than an error.
        if(re == null){
            return cipherText;
        }
        return re;
    }

    public String sign(String content){
        if(rawKey == null){
            return content;
        }
        // Example: content "a" with key "k" is signed as the hex digest of "ak".
        String sign = AppHelper.digestTextHex(StringBuilderUtil.create(content).append(rawKey).toString());
        return sign == null ? content : sign;
    }

    public String encrypt(String clearText) {
        if (key == null || clearText == null) {
            return clearText;
        }
        String re = null;
        try {
            byte[] raw = clearText.getBytes();
            byte[] rawKey = AppHelper.digestText(key);
            byte[] iv = AesCipherUtil.iv.getIV();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey,StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv));
            byte[] encr = cipher.doFinal(raw);
            re = new String(Base64.encode(encr,Base64.DEFAULT),StringDecoder.decode(""));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(re == null){
            return clearText;
        }
        return re;
    }
}
