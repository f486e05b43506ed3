package app.widget.core;

/**
 * Marks an event whose receiver is to acknowledge it.
 */
public interface AckEvent {
}
