/*
 * Unchecked wrapper; the thrown exception is kept as the cause.
 */
package app.widget.core;

/**
 * An exception an executor threw while a task was handed to it.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(Exception e) {
        super(e);
    }
}
