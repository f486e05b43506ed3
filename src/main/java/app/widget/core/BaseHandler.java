package app.widget.core;

/**
 * The default {@link SessionState} of a request.
 */
public class BaseHandler implements SessionState {
}
