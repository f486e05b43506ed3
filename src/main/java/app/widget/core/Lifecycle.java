/*
 * Both callbacks take no arguments and return nothing, so listeners must read any session state
 * themselves.
 */
package app.widget.core;

/**
 * A listener on the user's session, kept by key in {@link ConfigStore2}: {@code start()} when the
 * signed-in user is cleared, {@code stop()} when an account is registered.
 */
public interface Lifecycle {

    void start();

    void stop();
}
