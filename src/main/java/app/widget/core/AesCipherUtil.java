/*
 * Encrypts and decrypts with a symmetric cipher whose algorithm, transformation and charset names
 * come from decoded strings, and converts hex text to bytes. encrypt returns Base64 text without
 * line breaks, and decrypt Base64-decodes its input before deciphering. The two round-trip only
 * with the same key bytes, and both use one shared fixed 16-byte IV. Any failure in either is
 * rethrown as a RuntimeException carrying the original message.
 */
package app.widget.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    public static final String algorithm;
    public static final String charset;
    public static final IvParameterSpec iv;
    public static final String transformation;

    static {
        charset = StringDecoder.decode("");
        algorithm = StringDecoder.decode("");
        transformation = StringDecoder.decode("");
        iv = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        StringDecoder.decode("").toCharArray();
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE; a key length the algorithm rejects makes init throw, which
     * surfaces as a RuntimeException.
     */
    public static String decrypt(byte[] bArr, byte[] bArr2) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, algorithm);
            byte[] decode = Base64.decode(bArr, 2);
            cipher.init(2, secretKeySpec, iv);
            return new String(cipher.doFinal(decode), charset);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Returns null for empty, odd-length or unparsable input. Otherwise each two-character pair,
     * prefixed by a decoded string, is parsed by Integer.decode and truncated to one byte; for
     * example, a trimmed 4-character string yields 2 bytes, from the pairs at indexes 0 and 2.
     */
    public static byte[] hexToBytes(String str) {
        String trim = str.trim();
        int length = trim.length();
        if (length != 0 && length % 2 != 1) {
            byte[] bArr = new byte[length / 2];
            int i = 0;
            try {
                while (i < trim.length()) {
                    bArr[i / 2] = Integer.decode(StringDecoder.decode("") + trim.substring(i, i + 2)).byteValue();
                    i += 2;
                }
                return bArr;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static String encrypt(byte[] bArr, byte[] bArr2) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(1, new SecretKeySpec(bArr2, algorithm), iv);
            return new String(Base64.encode(cipher.doFinal(bArr), 2), charset);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
