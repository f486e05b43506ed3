package app.widget.core;

/**
 * Base64 codec supporting encode, decode, and character validation.
 * <p>
 * Provides a standard Base64 implementation with a 64-character alphabet
 * and '=' padding; decoding skips whitespace. </p>
 *
 * @see #encode(byte[])
 * @see #decode(String)
 * @see #isBase64Char(char)
 * @see #isPadding(char)
 */
public final class Base642 {
    /** Standard Base64 encoding alphabet (64 chars): A-Z + a-z + 0-9 + '+' + '/'. */
    public static final char[] ENCODE_TABLE = new char[64];

    /** Inverse lookup table (ASCII → Base64 sextet), -1 for invalid chars. */
    public static final byte[] DECODE_TABLE = new byte[128];

    static {
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        // 'A'-'Z'
        for (int i = 65; i <= 'Z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        // 'a'-'z'
        for (int i = 'z'; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        // '0'-'9'
        for (int i = 48; i <= '9'; i++) {
            DECODE_TABLE[i] = (byte) (i - 48 + 52);
        }
        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int i = 0;
        for (int i2 = 26; i2 <= 51; i2++) {
            ENCODE_TABLE[i2] = (char) (i + 97);
            i++;
        }
        int i3 = 0;
        for (int i4 = 52; i4 <= 61; i4++) {
            ENCODE_TABLE[i4] = (char) (i3 + 48);
            i3++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Encodes a byte array to a Base64 string (no line wrapping).
     */
    public static String encode(byte[] data) {
        if (data == null) return null;
        int len = data.length * 8;
        if (len == 0) return "";
        int len2 = len % 24;
        int n = len / 24;
        char[] out = new char[(len2 != 0 ? n + 1 : n) * 4];
        int idx = 0, i = 0;
        int b0, b1, b2;
        for (int i2 = 0; i2 < n; i2++) {
            b0 = data[i++];
            b1 = data[i++];
            int i5 = i + 1;
            b2 = data[i];
            byte lasta = (byte) (b1 & 15);
            byte lasta1 = (byte) (b0 & 3);
            byte c = (byte) (b0 >> 2);
            if ((b0 & 128) != 0) {
                c = (byte) (c ^ 0xc0);
            }
            byte b = (byte) (b1 >> 4);
            if ((b1 & 128) != 0) {
                b = (byte) (b ^ 240);
            }
            byte c2 = (byte) (b2 >> 6);
            if ((b2 & 128) != 0) {
                c2 = (byte) (c2 ^ 252);
            }
            int idx2 = idx + 1;
            out[idx] = ENCODE_TABLE[c];
            idx = idx2 + 1;
            out[idx2] = ENCODE_TABLE[(lasta1 << 4) | b];
            idx2 = idx + 1;
            out[idx] = ENCODE_TABLE[(lasta << 2) | c2];
            idx = idx2 + 1;
            out[idx2] = ENCODE_TABLE[b2 & 0x3f];
            i = i5;
        }
        if (len2 == 8) {
            int mod0 = data[i];
            byte onea = (byte) (mod0 & 3);
            byte c3 = (byte) (mod0 >> 2);
            if ((mod0 & 128) != 0) {
                c3 = (byte) (c3 ^ 0xc0);
            }
            int idx2 = idx + 1;
            out[idx] = ENCODE_TABLE[c3];
            out[idx2] = ENCODE_TABLE[onea << 4];
            out[idx2 + 1] = '=';
            out[idx2 + 2] = '=';
        } else if (len2 == 16) {
            b0 = data[i++];
            b1 = data[i++];
            byte onea = (byte) (b1 & 15);
            int mod0 = b0;
            byte c1 = (byte) (b0 & 3);
            byte b = (byte) (mod0 >> 2);
            if ((mod0 & 128) != 0) {
                b = (byte) (b ^ 0xc0);
            }
            byte zero = (byte) (b1 >> 4);
            if ((b1 & 128) != 0) {
                zero = (byte) (zero ^ 240);
            }
            int idx2 = idx + 1;
            out[idx] = ENCODE_TABLE[b];
            out[idx2] = ENCODE_TABLE[zero | (c1 << 4)];
            out[idx2 + 1] = ENCODE_TABLE[onea << 2];
            out[idx2 + 2] = '=';
        }
        return new String(out);
    }

    /**
     * Decodes a Base64 string to a byte array.
     * <p>Ignores spaces, carriage returns, tabs, and newlines.</p>
     *
     * @param data Base64-encoded string (may be null)
     * @return decoded byte array, or null if data is null or malformed
     */
    public static byte[] decode(String data) {
        if (data == null) return null;
        char[] sArr = data.toCharArray();
        int sArrlen;
        int sArrlen2 = 0;
        if (sArr == null) {
            sArrlen = 0;
        } else {
            sArrlen = sArr.length;
            for (int i = 0; i < sArrlen; i++) {
                char c = sArr[i];
                boolean skip = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                if (!skip) {
                    sArr[sArrlen2] = sArr[i];
                    sArrlen2++;
                }
            }
        }
        if (sArrlen2 % 4 != 0) return null;
        int i2 = sArrlen2 / 4;
        if (i2 != 0) {
            byte[] output = new byte[i2 * 3];
            int s1Idx = 0; // input index
            int i5 = 0;    // output index
            int i6 = 0;
            for (; i6 < i2 - 1; i6++) { // every quantum but the last
                int s1Idx1 = s1Idx + 1;           // move to next char (s1Idx)
                char char0 = sArr[s1Idx];         // read first char
                if (!isBase64Char(char0)) return null;
                int s1Idx2 = s1Idx1 + 1;         //  move to next char (s1Idx)
                char char1 = sArr[s1Idx1];       // read second char
                if (!isBase64Char(char1)) return null;
                int s1Idx3 = s1Idx2 + 1;        // move to next char (s1Idx)
                char char2 = sArr[s1Idx2];       // read third char
                if (!isBase64Char(char2)) return null;
                s1Idx = s1Idx3 + 1;                // move to next char (s1Idx)
                char char3 = sArr[s1Idx3];      // read fourth char
                if (!isBase64Char(char3)) return null;
                byte byte0 = DECODE_TABLE[Integer.MAX_VALUE & char0];
                byte byte1 = DECODE_TABLE[Integer.MAX_VALUE & char1];
                byte byte2 = DECODE_TABLE[Integer.MAX_VALUE & char2];
                byte byte3 = DECODE_TABLE[Integer.MAX_VALUE & char3];
                // Decode four chars into three bytes
                int i9 = i5 + 1;
                output[i5] = (byte) ((byte0 << 2) | (byte1 >> 4));
                int i10 = i9 + 1;
                output[i9] = (byte) ((byte2 >> 2) & 15 | ((byte1 & 15) << 4));
                i5 = i10 + 1;
                output[i10] = (byte) (byte3 | (byte2 << 6));
            }
            // Last quantum, which may carry padding
            int s1Idx4 = s1Idx + 1;
            char char0 = sArr[s1Idx];
            if (isBase64Char(char0)) {
                int s1Idx5 = s1Idx4 + 1;
                char char1 = sArr[s1Idx4];
                if (isBase64Char(char1)) {
                    byte byte0 = DECODE_TABLE[Integer.MAX_VALUE & char0];
                    byte byte1 = DECODE_TABLE[Integer.MAX_VALUE & char1];
                    char char2 = sArr[s1Idx5];
                    char char3 = sArr[s1Idx5 + 1];
                    if (isBase64Char(char2) && isBase64Char(char3)) {
                        byte byte2 = DECODE_TABLE[Integer.MAX_VALUE & char2];
                        byte byte3 = DECODE_TABLE[Integer.MAX_VALUE & char3];
                        int i13 = i5 + 1;
                        output[i5] = (byte) ((byte0 << 2) | (byte1 >> 4));
                        output[i13] = (byte) (((byte1 & 15) << 4) | (byte2 >> 2) & 15);
                        output[i13 + 1] = (byte) (byte3 | (byte2 << 6));
                        return output;
                    } else if (isPadding(char2) && isPadding(char3)) {
                        if ((byte1 & 15) != 0) return null;
                        byte[] output2 = new byte[(i6 * 3) + 1];
                        System.arraycopy(output, 0, output2, 0, i6 * 3);
                        output2[i5] = (byte) ((byte0 << 2) | (byte1 >> 4));
                        return output2;
                    } else if (isBase64Char(char2) && isPadding(char3)) {
                        byte byte2 = DECODE_TABLE[Integer.MAX_VALUE & char2];
                        if ((byte2 & 3) != 0) return null;
                        byte[] output3 = new byte[(i6 * 3) + 2];
                        System.arraycopy(output, 0, output3, 0, i6 * 3);
                        output3[i5] = (byte) ((byte0 << 2) | (byte1 >> 4));
                        output3[i5 + 1] = (byte) ((byte2 >> 2) & 15 | ((byte1 & 15) << 4));
                        return output3;
                    }
                }
            }
            return null;
        }
        return new byte[0];
    }

    /** Returns true if the char is a valid Base64 character ('A'-'Z', 'a'-'z', '0'-'9', '+', '/'). */
    public static boolean isBase64Char(char ch) {
        return ch < '\u0080' && DECODE_TABLE[ch] != -1;
    }

    /** Returns true if the char is the Base64 padding character ('='). */
    public static boolean isPadding(char ch) {
        return ch == '=';
    }
}
