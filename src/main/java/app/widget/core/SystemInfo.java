/*
 * Pairs an int code with a message. forType copies both values from a Kind constant into a new
 * instance, so each call returns a separate object.
 */
package app.widget.core;

/**
 * A result status of the pay call: its code and its message, one per {@link Kind}.
 */
public class SystemInfo {
    public enum Kind {
        DEVICE(0, StringDecoder.decode(""));

        public final int code;
        public final String name;

        Kind(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public final int code;
    public final String name;

    public SystemInfo(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static SystemInfo forType(Kind kind) {
        return new SystemInfo(kind.code, kind.name);
    }
}
