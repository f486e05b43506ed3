/*
 * Encodes a byte array as Base64 text with '=' padding. Full three-byte groups go to the shared
 * Base64Encoder2 instance, and the last one or two bytes are encoded here from that instance's
 * alphabet. A static initializer tries once to load a class named by a decoded string and records
 * whether it succeeded in available. When loading fails, it logs at level 5.
 */
package app.widget.core;

import java.util.HashMap;
import java.util.Objects;

public enum Base64Encoder {
    ;

    public static final Base64Encoder2 encoder = new Base64Encoder2();
    public static final boolean available;

    static {
        // Any exception from Class.forName, not just a missing class, leaves found false.
        boolean found = false;
        try {
            Class.forName(StringDecoder.decode(""));
            found = true;
        } catch (Exception unused) {
        }
        available = found;
        if (found) {
            HashMap map = new HashMap();
            map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            LogManager.log(5, StringDecoder.decode(""), null, StringDecoder.decode(""), new Object[0]);
        }
    }

    /**
     * Returns null for null input and an empty string for an empty array. Otherwise the output has
     * four characters for every started group of three input bytes.
     */
    public static String encode(byte... data) {
        if (data == null) {
            return null;
        }
        if (data.length == 0) {
            return "";
        }
        Base64Encoder2 base64Encoder = encoder;
        Objects.requireNonNull(base64Encoder);
        // For 5 bytes, groups is 1 and remainder is 2, so the output holds 8 characters: one full
        // quartet and one padded quartet.
        int groups = data.length / 3;
        int remainder = data.length % 3;
        byte[] encoded;
        if (remainder == 0) {
            encoded = new byte[groups * 4];
            int in = 0;
            int out = 0;
            while (in < data.length) {
                base64Encoder.encodeTriplet(data, in, encoded, out);
                in += 3;
                out += 4;
            }
        } else {
            encoded = new byte[(groups + 1) * 4];
            int in = 0;
            int out = 0;
            // Stopping before the trailing bytes keeps encodeTriplet from reading past the end of
            // data.
            while (in < data.length - remainder) {
                base64Encoder.encodeTriplet(data, in, encoded, out);
                in += 3;
                out += 4;
            }
            // pad the trailing one or two bytes with '='
            if (remainder != 1) {
                if (remainder != 2) {
                    throw new IllegalStateException();
                }
                byte[] alphabet = base64Encoder.alphabet;
                byte first = data[in];
                // Shifting sign-extends a negative byte, so the masks keep only the wanted 6 or 4
                // bits.
                encoded[out] = alphabet[first >>> 2 & 0x3f];
                byte second = data[in + 1];
                encoded[out + 1] = alphabet[(first & 3) << 4 | second >>> 4 & 0xf];
                encoded[out + 2] = alphabet[(second & 0xf) << 2];
                encoded[out + 3] = '=';
            } else {
                byte[] alphabet = base64Encoder.alphabet;
                byte first = data[in];
                encoded[out] = alphabet[first >>> 2 & 0x3f];
                encoded[out + 1] = alphabet[(first & 3) << 4];
                encoded[out + 2] = '=';
                encoded[out + 3] = '=';
            }
        }
        // Each output byte is an alphabet entry or '=', and each is widened to one char.
        char[] chars = new char[encoded.length];
        int index = 0;
        for (byte b : encoded) {
            chars[index] = (char) b;
            index++;
        }
        return new String(chars);
    }
}
