/*
 * Carries only a message; being an HttpException, it is also caught by HttpException handlers.
 */
package app.widget.core;

/**
 * A download stopped because its thread was interrupted: logged as a warning, not an error.
 */
public class InterruptedDownloadException extends HttpException {

    public InterruptedDownloadException(String detailMessage) {
        super(detailMessage);
    }
}
