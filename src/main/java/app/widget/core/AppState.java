/*
 * Holds one process-wide AppState and forwards event names to EventTracker.onEvent.
 */
package app.widget.core;

import android.annotation.SuppressLint;

import java.util.LinkedList;

public class AppState {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public AppState() {
        new LinkedList<>();
    }

    /**
     * InstanceHolder is initialized by the JVM on first access here, so INSTANCE is built once,
     * without explicit locking, no earlier than the first getInstance call.
     */
    public static final AppState getInstance() {
        return AppState.InstanceHolder.INSTANCE;
    }

    public void logEvent(String event) {
        EventTracker.onEvent(event);
    }

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final AppState INSTANCE;

        static {
            AppState instanceHolder = new AppState();
            INSTANCE = instanceHolder;
        }
    }


}
