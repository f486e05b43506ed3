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
}
