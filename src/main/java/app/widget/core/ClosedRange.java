package app.widget.core;

/**
 * A range of values between a start and an end, both included.
 */
public interface ClosedRange {
}
