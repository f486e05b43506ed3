/*
 * An immutable pair of error code and message, both set once in the constructor.
 */
package app.widget.core;

/**
 * What a report post ended with when the server did not take it: a code and a message.
 */
public class ReportError {
    public final int code;
    public final String message;

    public ReportError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
