/*
 * Tracks a started, stopped or destroyed state and passes each change on to registered listeners.
 * start, stop and destroy set their flag before notifying. A listener added later is told the
 * current state at once, so it ends up in step no matter when it joined.
 */
package app.widget.core;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements ChangeListener {

    /**
     * The set is backed by a WeakHashMap, so a listener with no other references can drop out
     * without onRemoved being called.
     */
    public final Set<LifecycleListener2> lifecycleListeners =
            Collections.newSetFromMap(new WeakHashMap<LifecycleListener2, Boolean>());
    public boolean isStarted;
    public boolean isDestroyed;

    @Override
    public void onAdded(@NonNull LifecycleListener2 listener) {
        lifecycleListeners.add(listener);

        // Destroyed takes priority over started, because destroy does not clear isStarted.
        if (isDestroyed) {
            listener.onDestroy();
        } else if (isStarted) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public void onRemoved(@NonNull LifecycleListener2 listener) {
        lifecycleListeners.remove(listener);
    }

    public void start() {
        isStarted = true;
        // Looping over a snapshot copy lets a listener add or remove listeners from inside its
        // callback without disturbing this loop.
        for (LifecycleListener2 lifecycleListener : (ArrayList<LifecycleListener2>) (ArrayList) Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStart();
        }
    }

    public void stop() {
        isStarted = false;
        for (LifecycleListener2 lifecycleListener : (ArrayList<LifecycleListener2>) (ArrayList) Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onStop();
        }
    }

    public void destroy() {
        isDestroyed = true;
        for (LifecycleListener2 lifecycleListener : (ArrayList<LifecycleListener2>) (ArrayList) Util.getSnapshot(lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }
}
