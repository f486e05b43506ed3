/*
 * Carries an int code beside the message or the cause. Both constructors set it, and the field
 * stays public and writable afterwards.
 */
package app.widget.core;

/**
 * A request failed on this side (bad input, network, I/O, parsing); {@link #errorCode} is one of
 * the {@link ErrorType} codes.
 */
public class ServiceException extends ResourceException {
    public static final long serialVersionUID = 1L;

    public int errorCode;

    public ServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ServiceException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
