package app.widget.core;

/**
 * One call of a {@link RequestWrapper} on the network.
 */
public class HttpCall {
}
