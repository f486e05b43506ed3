package app.widget.core;

/**
 * Marks a callback that answers nothing ({@link NoOpCallback2}).
 */
public interface Marker11 {
}
