package app.widget.core;

/**
 * Marks an event that goes straight to the dispatcher's error listener instead of a worker lane.
 */
public interface ErrorJob {
}
