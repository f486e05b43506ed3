/*
 * A throttle for taps, shared through INSTANCE.
 */
package app.widget.core;

/**
 * Lets a click through only when a second has passed since the last one.
 */
public final class ClickFilter {
    public static final ClickFilter INSTANCE = new ClickFilter();

    public long lastClickTime;

    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Every call records its time, allowed or not, so taps at 0, 600 and 1200 ms let only the
        // first one through.
        boolean allowed = now - lastClickTime >= 1000L;
        lastClickTime = now;
        return allowed;
    }
}
