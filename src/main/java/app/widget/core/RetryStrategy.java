/*
 * Abstract base with no members; EMPTY is a shared instance that overrides nothing.
 */
package app.widget.core;

public abstract class RetryStrategy {

    public static RetryStrategy EMPTY = new RetryStrategy() {
    };
}
