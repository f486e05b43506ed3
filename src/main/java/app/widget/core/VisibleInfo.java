/*
 * Two plain flags, both false until set; the class has no behaviour.
 */
package app.widget.core;

/**
 * The navigation mode: gesture navigation on ({@link #enabled}), navigation bar shown ({@link #visible}).
 */
public class VisibleInfo {
    public boolean visible;
    public boolean enabled;
}
