package app.widget.core;

/**
 * Marker interface without members.
 */
public interface Marker3 {
}
