package app.widget.core;

/**
 * A listener kept in a {@link ThreadSafeList}.
 */
public interface Listener2 {
}
