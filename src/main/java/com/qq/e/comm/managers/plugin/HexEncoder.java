/*
 * Converts a byte array to text, writing two table entries per byte with the high nibble first; an
 * empty array gives an empty string.
 */
package com.qq.e.comm.managers.plugin;

import app.widget.core.StringDecoder;

public class HexEncoder {
    /**
     * Indexed by nibble values 0 to 15, so the table must keep exactly sixteen entries.
     */
    public static final String[] HEX_DIGITS = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public static String toHexString(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int i2 = bytes[i];
            // Bytes are signed, and adding 256 maps -1 to 255, which gives indices 15 and 15.
            if (i2 < 0) {
                i2 += 256;
            }
            stringBuffer.append(HEX_DIGITS[i2 / 16] + HEX_DIGITS[i2 % 16]);
        }
        return stringBuffer.toString();
    }
}
