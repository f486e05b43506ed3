/*
 * Maps a header field's type byte to its constant by ordinal position.
 */
package app.widget.core;

/**
 * The type byte of a header field in an event-stream record.
 */
public enum ValueType {
    /**
     * fromCode goes by ordinal, so this order is the byte code: 0 is BOOL_TRUE, 2 is INT8, 9 is
     * UUID, and codes outside 0 to 9 throw.
     */
    BOOL_TRUE, BOOL_FALSE, INT8, INT16, INT32, INT64, BYTES, STRING, DATE, UUID;

    public static ValueType fromCode(byte code) {
        ValueType[] types = values();
        if (code < 0 || code >= types.length) {
            throw new IllegalArgumentException(String.valueOf(code));
        }
        return types[code];
    }
}
