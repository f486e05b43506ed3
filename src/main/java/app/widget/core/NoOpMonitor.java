/*
 * A ResultHandler whose start, stop and destroy hooks do nothing, so lifecycle calls on it have no
 * effect.
 */
package app.widget.core;

/**
 * Network watcher used when the app may not read the network state: watches nothing.
 */
public class NoOpMonitor implements ResultHandler {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
