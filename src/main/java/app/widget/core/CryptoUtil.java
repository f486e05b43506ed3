/*
 * Encrypts text under a fresh per-call key and puts that key in front of the result. Eight
 * shuffled digits are joined with a fixed suffix and digested, and the hex digest becomes an AES
 * key for AesCipherUtil. Helpers turn the digest bytes into hex.
 */
package app.widget.core;

import java.security.MessageDigest;
import java.util.Random;

public class CryptoUtil {

    /**
     * 参与密钥摘要的固定后缀
     */
    public static final String prefix = StringDecoder.decode("");
    /**
     * 加密
     */
    public static String encrypt(String content) {

        int[] args = new int[10];
        for (int i = 0; i < args.length; i++) {
            args[i] = i;
        }

        Random random = new Random();
        // This is a Fisher-Yates shuffle: each step swaps a random slot in [0, i) into position i
        // - 1, giving a uniformly random ordering of digits 0 through 9.
        for (int i = args.length; i > 1; i--) {
            int nextInt = random.nextInt(i);
            // 交换位置
            int temp = args[nextInt];
            args[nextInt] = args[i - 1];
            args[i - 1] = temp;
        }

        String key1 = "";
        // Only the first 8 of the 10 shuffled digits are used, so key1 is always 8 distinct
        // decimal digits, for example "52807164".
        for (int i = 0; i < 8; i++) {
            key1 += args[i];
        }

        {
            String str = StringDecoder.decode("");
            DebugLog.instance.logDebug(str+key1);
        }

        byte[] key = AesCipherUtil.hexToBytes(digestHex(key1 + prefix));
        String data;
        try {
            data = AesCipherUtil.encrypt(content.getBytes(AesCipherUtil.charset), key);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        // The 8-digit key1 leads the cipher text, so a reader can split off the first 8 characters
        // to rebuild the same AES key.
        return key1 + data;
    }


    /**
     * 将字符串摘要后，转成十六进制字符串返回
     *
     * @param inc 要摘要的文本
     * @return 十六进制摘要
     */
    public static String digestHex(String inc) {
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(inc.getBytes(StringDecoder.decode("")));
            return bytesToHex(digest.digest());
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    private final static char[] DIGITS = StringDecoder.decode("").toCharArray();

    static String bytesToHex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The mask makes negative bytes index correctly; byte -1 (0xFF) shifts to -1, and &
            // 0xf gives 15, so it becomes DIGITS[15] twice, high nibble first.
            out.append(DIGITS[(bytes[i] >> 4) & 0xf]);
            out.append(DIGITS[bytes[i] & 0xf]);
        }
        return out.toString();
    }
}
