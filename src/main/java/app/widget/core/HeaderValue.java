/*
 * Wraps one value of a fixed kind, with a subclass for each kind so the class carries the kind.
 * Values compare and hash by class and content and print as text. Only the string kind can be read
 * back as a String.
 */
package app.widget.core;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * A typed header value of an event-stream record ({@link CacheEntry}); see {@link ValueType}.
 */
public abstract class HeaderValue {
    public final Object value;

    protected HeaderValue(Object value) {
        this.value = value;
    }

    public String asString() {
        // Every kind except StringValue throws here, with the value as the message.
        throw new IllegalStateException(String.valueOf(value));
    }

    @Override
    public String toString() {
        // Byte arrays are printed as Base64 rather than as an array reference.
        return value instanceof byte[] ? Base64Encoder.encode((byte[]) value) : String.valueOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        // The class must match exactly, so IntValue(1) and LongValue(1) differ. Wrapping in arrays
        // lets deepEquals compare byte arrays by content, so two BytesValue of {1, 2} are equal.
        return obj != null && obj.getClass() == getClass() && Arrays.deepEquals(new Object[]{value}, new Object[]{((HeaderValue) obj).value});
    }

    @Override
    public int hashCode() {
        // Uses the same deep rule as equals, so byte arrays with equal content hash alike.
        return Arrays.deepHashCode(new Object[]{value});
    }

    public static class BooleanValue extends HeaderValue {
        public BooleanValue(boolean value) {
            super(value);
        }
    }

    public static class ByteValue extends HeaderValue {
        public ByteValue(byte value) {
            super(value);
        }
    }

    public static class ShortValue extends HeaderValue {
        public ShortValue(short value) {
            super(value);
        }
    }

    public static class IntValue extends HeaderValue {
        public IntValue(int value) {
            super(value);
        }
    }

    public static class LongValue extends HeaderValue {
        public LongValue(long value) {
            super(value);
        }
    }

    public static class BytesValue extends HeaderValue {
        public BytesValue(byte[] value) {
            super(value);
        }
    }

    public static class DateValue extends HeaderValue {
        public DateValue(Date value) {
            super(value);
        }
    }

    public static class UuidValue extends HeaderValue {
        public UuidValue(UUID value) {
            super(value);
        }
    }

    /** Text; {@code params}, if given, is what stood after it. */
    public static class StringValue extends HeaderValue {
        /**
         * params takes no part in equals or hashCode, so two values with the same text but
         * different params compare equal.
         */
        public final String params;

        public StringValue(String value) {
            this(value, null);
        }

        public StringValue(String value, String params) {
            super(value);
            this.params = params;
        }

        @Override
        public String asString() {
            return (String) value;
        }
    }
}
