/*
 * Static byte and string helpers with no shared state. trimAndJoin removes fixed character
 * positions from a string. gunzip inflates a GZIP byte array in memory, and hexToBytes parses a
 * hex string into bytes.
 */
package app.widget.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public final class Codecs {
    // Drops characters 100-104, then the two outer characters at each end, then the second remaining character.
    public static final String trimAndJoin(String str) {
        StringBuilder builder = new StringBuilder();
        // Null input throws through the preconditions helper instead of returning.
        if (str == null) {
            Preconditions.throwStateError();
            throw null;
        }
        // Needs at least 105 characters, or substring throws. For a 110-character input, joining
        // gives 105 characters, the inner slice has 101, and the result has 100.
        String take5_and_drop_2_string = str.substring(0, 100);
        Preconditions.requireNonNullWithMessage((Object) take5_and_drop_2_string, StringDecryptor.decode(StringDecoder.decode("")));
        StringBuilder append = builder.append(take5_and_drop_2_string);
        String second_half_onwards = str.substring(105);
        Preconditions.requireNonNullWithMessage((Object) second_half_onwards, StringDecryptor.decode(StringDecoder.decode("")));
        String take5_to_end = append.append(second_half_onwards).toString();
        String substring = take5_to_end.substring(2, take5_to_end.length() - 2);
        Preconditions.requireNonNullWithMessage((Object) substring, StringDecryptor.decode(StringDecoder.decode("")));
        String first_char = substring.substring(0, 1);
        Preconditions.requireNonNullWithMessage((Object) first_char, StringDecryptor.decode(StringDecoder.decode("")));
        String rest = substring.substring(2);
        Preconditions.requireNonNullWithMessage((Object) rest, StringDecryptor.decode(StringDecoder.decode("")));
        return first_char + rest;
    }

    /**
     * Inflates in 1024-byte chunks until end of stream. Corrupt or truncated data, or null input,
     * ends in the catch before result is set, so it returns null. A failure while closing still
     * returns the bytes already collected.
     */
    public static final byte[] gunzip(byte[] data) {
        byte[] output;
        byte[] result = null;
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = gzipInputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            result = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            gzipInputStream.close();
            byteArrayInputStream.close();
            output = result;
        } catch (Exception e) {
            e.printStackTrace();
            output = result;
        }
        return output;
    }

    public static final byte[] hexToBytes(String hexString) {
        if (hexString == null) {
            return new byte[0];
        }
        // Trim surrounding whitespace to detect blank input
        int length = hexString.length() - 1;
        int i = 0;
        boolean isWhitespaceState = false;
        while (i <= length) {
            boolean isWhitespace = hexString.charAt(isWhitespaceState ? length : i) <= ' ';
            if (isWhitespaceState) {
                if (!isWhitespace) {
                    break;
                }
                length--;
            } else if (!isWhitespace) {
                isWhitespaceState = true;
            } else {
                i++;
            }
        }
        // Only the blank check uses the trimmed text; the parsing below works on the untrimmed
        // string.
        if (Preconditions.equalsNullSafe((Object) hexString.subSequence(i, length + 1).toString(), (Object) "")) {
            return new byte[0];
        }
        // With an odd length the last character is dropped, so "abc" gives the single byte 0xab. A
        // pair such as "ff" parses to 255 and is cast to byte -1. A non-hex pair makes parseInt
        // throw NumberFormatException, which is not caught here.
        byte[] bytes = new byte[hexString.length() / 2];
        int byteCount = hexString.length() / 2;
        for (int index = 0; index < byteCount; index++) {
            int offset = index * 2;
            String substring = hexString.substring(offset, offset + 2);
            Preconditions.requireNonNullWithMessage((Object) substring, StringDecryptor.decode(StringDecoder.decode("")));
            bytes[index] = (byte) Integer.parseInt(substring, 16);
        }
        return bytes;
    }
}
