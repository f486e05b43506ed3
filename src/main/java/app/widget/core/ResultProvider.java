/*
 * Single-method supplier returning an untyped Object, so callers must cast the result.
 */
package app.widget.core;

/**
 * Something that hands out its result when asked (run through {@link ResultCallable2}).
 */
public interface ResultProvider {
    Object getResult();
}
