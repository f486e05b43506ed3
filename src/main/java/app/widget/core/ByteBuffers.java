/*
 * Static helpers that read length-prefixed data from a ByteBuffer and do checked numeric
 * conversions. Each reader takes an unsigned length prefix at the buffer's current position and
 * rejects a zero or over-limit length. It then reads exactly that many bytes, which advances the
 * position past them.
 */
package app.widget.core;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class ByteBuffers {

    public static final String CHARSET = NAMBUFFER.decode("");

    public static byte[] readShortBytes(ByteBuffer buffer) {
        // The mask makes the signed short unsigned (0..65535), so a prefix of 0xFFFF becomes 65535
        // and fails the limit check below instead of turning negative.
        int length = buffer.getShort() & 0xFFFF;
        if (length == 0) {
            throw new IllegalArgumentException(NAMBUFFER.decode(""));
        }
        if (length > 32767) {
            throw new IllegalArgumentException(StringUtil.concat("", new StringBuilder(), length));
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    public static int toIntExact(long value) {
        // Narrowing and then comparing with the input detects overflow: 2147483648L narrows to
        // -2147483648, which differs from the input, so it throws.
        int result = (int)value;
        if (result != value) {
            throw new ArithmeticException(NAMBUFFER.decode(""));
        }
        return result;
    }
    public static long toUnsignedLong(int x) {
        // Masking keeps the low 32 bits as an unsigned value, e.g. -1 becomes 4294967295.
        return ((long) x) & 0xffffffffL;
    }

    public static void checkLength(int length, int max) {
        if (length == 0) {
            throw new IllegalArgumentException(NAMBUFFER.decode(""));
        }
        if (length > max) {
            throw new IllegalArgumentException(StringUtil.concat("", new StringBuilder(), length));
        }
    }

    public static String readByteString(ByteBuffer buffer) throws UnsupportedEncodingException {
        int length = buffer.get() & 0xff;
        // An unsigned byte is at most 255, so here only a zero length can fail.
        checkLength(length, 255);

        byte[] bytes = new byte[length];
        buffer.get(bytes);

        return new String(bytes, CHARSET);
    }

    public static String readShortString(ByteBuffer buffer) throws UnsupportedEncodingException {
        int length = buffer.getShort() & 0xffff;
        checkLength(length, 32767);

        byte[] bytes = new byte[length];
        buffer.get(bytes);

        return new String(bytes, CHARSET);
    }

}
