package app.widget.core;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

/**
 * A typed header value of an event-stream record ({@link CacheEntry}); see {@link ValueType}.
 */
public abstract class TypedValue3 {
    public final Object value;

    protected TypedValue3(Object value) {
        this.value = value;
    }

    public String asString() {
        throw new IllegalStateException(String.valueOf(value));
    }

    @Override
    public String toString() {
        return value instanceof byte[] ? Base64Encoder.encode((byte[]) value) : String.valueOf(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Arrays.deepEquals(new Object[]{value}, new Object[]{((TypedValue3) obj).value});
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{value});
    }

    public static class BooleanValue extends TypedValue3 {
        public BooleanValue(boolean value) {
            super(value);
        }
    }

    public static class ByteValue extends TypedValue3 {
        public ByteValue(byte value) {
            super(value);
        }
    }

    public static class ShortValue extends TypedValue3 {
        public ShortValue(short value) {
            super(value);
        }
    }

    public static class IntValue extends TypedValue3 {
        public IntValue(int value) {
            super(value);
        }
    }

    public static class LongValue extends TypedValue3 {
        public LongValue(long value) {
            super(value);
        }
    }

    public static class BytesValue extends TypedValue3 {
        public BytesValue(byte[] value) {
            super(value);
        }
    }

    public static class DateValue extends TypedValue3 {
        public DateValue(Date value) {
            super(value);
        }
    }

    public static class UuidValue extends TypedValue3 {
        public UuidValue(UUID value) {
            super(value);
        }
    }

    /** Text; {@code params}, if given, is what stood after it. */
    public static class StringValue extends TypedValue3 {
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
