package app.widget.core;

/**
 * How a request's answer may be cached.
 */
public interface CacheStrategy {
}
