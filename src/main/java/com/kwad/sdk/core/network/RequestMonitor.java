/*
 * Keeps a lazily created singleton holding a thread-safe list of error listeners; addListener
 * ignores null and any listener already present by equals.
 */
package com.kwad.sdk.core.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Who is told when a request fails.
public final class RequestMonitor {
    private static volatile RequestMonitor instance;

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static RequestMonitor getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see only a
        // fully built instance.
        if (instance == null) {
            synchronized (RequestMonitor.class) {
                if (instance == null) {
                    instance = new RequestMonitor();
                }
            }
        }
        return instance;
    }

    public final void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface Listener {
        void onRequestError(NetworkRequest request, int errorCode);
    }
}
