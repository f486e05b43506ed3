/*
 * Has one getter; caching the value after the first call is left to each implementation.
 */
package app.widget.core;

/**
 * A value worked out once, on first use.
 */
public interface LazyValue<T> {
    T getValue();
}
