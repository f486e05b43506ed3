package app.widget.core;

/**
 * A value worked out once, on first use.
 */
public interface ValueSupplier2<T> {
    T getValue();
}
