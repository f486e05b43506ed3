/*
 * Requires a single method that returns the implementer's cache key string.
 */
package app.widget.core;

public interface Keyed {
    String getCacheKey();
}
