/*
 * XORs bytes with the characters of a key string, and decodes Base64 text and XORs it back into a
 * UTF-8 string.
 */
package app.widget.core;

import java.io.UnsupportedEncodingException;

/**
 * XOR加解密算法
 */
public final class XorCipher {

    /**
     * 异或运算，tk
     */
    public static byte[] xorBytes(byte[] data, String tk) {
        int dlen = data.length, klen = tk.length();
        // Key characters repeat cyclically: with a 3-char key, bytes 0..5 use key chars
        // 0,1,2,0,1,2. The array is changed in place and returned.
        if (tk.length() != 1) {
            int i, j;
            for (i = 0, j = 0; i < dlen; ++i, ++j) {
                j = j >= klen ? 0 : j;
                data[i] ^= tk.charAt(j);
            }
        } else {
            int tmp = tk.charAt(0);
            for (int i = 0; i < dlen; ++i) {
                data[i] ^= tmp;
            }
        }
        return data;
    }

    public String decodeString(String ciphertext, String passwd) {
        String plainstg;
        // 解密字符串
        try {
            plainstg = new String(xorBytes(AppHelper.decodeBase64(ciphertext, 2), passwd), "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
            plainstg = new String(xorBytes(AppHelper.decodeBase64(ciphertext, 2), passwd));
        }
        return plainstg;
    }
}
