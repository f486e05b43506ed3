/*
 * One-method callback; implementers switch to their network's native loader in useOriginLoader.
 */
package app.widget.core;

/**
 * Falls back to the ad network's own native loader when the mediation call cannot be made.
 */
public interface OriginLoaderCallback {
    void useOriginLoader();
}
