/*
 * Checked exception with the three usual constructor forms: message, message with cause, and cause
 * alone.
 */
package app.widget.core;

public class ResourceException extends Exception {
    public static final long serialVersionUID = 1;

    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResourceException(Throwable cause) {
        super(cause);
    }
}
