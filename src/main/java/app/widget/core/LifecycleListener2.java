/*
 * Listener for start, stop and destroy lifecycle events, with no default behavior.
 */
package app.widget.core;

public interface LifecycleListener2 {

    void onStart();

    void onStop();

    void onDestroy();
}
