package app.widget.core;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC for the values the app keeps encrypted: the text is Base64 of the IV (one cipher block,
 * made by {@link AppUtils#generateIv} from the seed) followed by the cipher text.
 */
public class Crypto {

    /** Decrypts {@code data} with {@code key}; the seed only shaped the IV, which travels with the data. */
    public static String decrypt(String key, String data, String seed) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] raw = Base64.decode(data, Base64.NO_WRAP);
            int blockSize = cipher.getBlockSize();
            byte[] iv = Arrays.copyOfRange(raw, 0, blockSize);
            cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
            return new String(cipher.doFinal(raw, blockSize, raw.length - blockSize), StandardCharsets.UTF_8);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return "";
        }
    }
}
