/*
 * A one-method callback whose result is untyped, so callers must cast it.
 */
package app.widget.core;

/**
 * Something that works out a value when asked (run through {@link ComputeTask}).
 */
public interface ComputeSource {
    Object compute();
}
