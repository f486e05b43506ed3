/*
 * Abstract ad starter; subclasses define onResult, and statusListener may be null until set.
 * handleResult only forwards to the instance's onResult.
 */
package app.widget.core;

/**
 * The ad starter a {@link ProxyInvocationHandler} reports to: a hooked call whose message holds the config's
 * load key goes to {@link #handleResult} (on {@link ExecutorHolder}'s thread); one holding its close key tells
 * the {@link #statusListener} status 2.
 */
public abstract class AdInitializer {
    public StatusListener statusListener;

    public static void handleResult(AdInitializer initializer, AdConfig config, String message) {
        initializer.onResult(config, message);
    }

    /** What a load message does: no line shows it. */
    public abstract void onResult(AdConfig config, String message);

    public interface StatusListener {
        void onStatus(int status);
    }
}
