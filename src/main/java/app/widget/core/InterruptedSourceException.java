/*
 * Keeps both a message and the causing throwable, passing them unchanged to HttpException.
 */
package app.widget.core;

/** A read from a source that stopped because its thread was interrupted. */
public class InterruptedSourceException extends HttpException {
    public InterruptedSourceException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
