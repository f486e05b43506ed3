package app.widget.core;

/**
 * The default {@link SessionState} of a request: it sends the request as it was built.
 */
public class BaseHandler implements SessionState {

    /** Fits the request before it goes out (the key it is sent for, the value it carries). */
    public <T> void handleRequest(RequestWrapper<T> request, Keyed key, String value) {
    }
}
