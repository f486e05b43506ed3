/*
 * A checked exception for network failures; its constructors pass the message, and optionally the
 * cause, on to Exception.
 */
package app.widget.core;

/**
 * Net exception
 *
 */
public class HttpException extends Exception {
    static {
        StringDecoder.decode("");
    }

    public HttpException(String detailMessage) {
        super(detailMessage + "");
    }

    public HttpException(String detailMessage, Throwable throwable) {
        super(detailMessage + "", throwable);
    }
}
