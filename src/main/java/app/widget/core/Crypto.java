package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC for the values the app keeps encrypted (Base64 text); the IV comes from
 * {@link AppUtils#generateIv} with the seed the caller gives.
 */
public class Crypto {

    public static String decrypt(String key, String data, String seed) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = AppUtils.generateIv(cipher, seed);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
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

    private static byte[] run(int mode, String key, byte[] data, String seed) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = AppUtils.generateIv(cipher, seed);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
