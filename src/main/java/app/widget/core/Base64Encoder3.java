/*
 * Encodes a byte array into text by mapping each 6-bit group to a byte from ALPHABET and padding
 * the final group with byte 61. The output bytes are then turned into a String using a charset
 * name taken from StringPool.
 */
package app.widget.core;

import java.io.UnsupportedEncodingException;

// Base64编码
public class Base64Encoder3 {
    public static final byte[] ALPHABET = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    public static String encode(byte[] data) {
        byte[] alphabet = ALPHABET;
        // Output length rounds the input up to whole 3-byte groups of 4 bytes each, so 4 input
        // bytes give 2 groups, which is 8 bytes.
        byte[] out = new byte[(((data.length + 2) / 3) * 4)];
        // Length of the part made of full 3-byte groups; for 5 input bytes it is 3, leaving a
        // 2-byte tail.
        int length = data.length - (data.length % 3);
        int i = 0;
        int pos = 0;
        while (i < length) {
            int next = pos + 1;
            // Each 3-byte group yields four 6-bit indices; the & 255 masks stop negative bytes
            // from sign-extending before the shift.
            out[pos] = alphabet[(data[i] & 255) >> 2];
            pos = next + 1;
            out[next] = alphabet[((data[i] & 3) << 4) | ((data[i + 1] & 255) >> 4)];
            next = pos + 1;
            out[pos] = alphabet[((data[i + 1] & 15) << 2) | ((data[i + 2] & 255) >> 6)];
            pos = next + 1;
            out[next] = alphabet[data[i + 2] & 63];
            i += 3;
        }
        // A 1-byte tail writes 2 symbols and 2 padding bytes, a 2-byte tail writes 3 symbols and 1
        // padding byte, and no tail writes nothing.
        i = data.length % 3;
        if (i != 1) {
            if (i == 2) {
                i = pos + 1;
                out[pos] = alphabet[(data[length] & 255) >> 2];
                pos = i + 1;
                out[i] = alphabet[((data[length] & 3) << 4) | ((data[length + 1] & 255) >> 4)];
                out[pos] = alphabet[(data[length + 1] & 15) << 2];
                out[pos + 1] = (byte) 61;
            }
        } else {
            i = pos + 1;
            out[pos] = alphabet[(data[length] & 255) >> 2];
            pos = i + 1;
            out[i] = alphabet[(data[length] & 3) << 4];
            out[pos] = (byte) 61;
            out[pos + 1] = (byte) 61;
        }
        try {
            return new String(out, StringPool.get(""));
        } catch (UnsupportedEncodingException e) {
            // Wraps the checked exception, since an unsupported charset is treated as impossible
            // here.
            throw new AssertionError(e);
        }
    }
}
