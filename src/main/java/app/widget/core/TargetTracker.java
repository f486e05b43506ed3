/*
 * Passes lifecycle events on to every tracked Target: onStart, onStop and onDestroy each call the
 * method of the same name on each target. The set holds its targets weakly, so a target that
 * nothing else references drops out without being removed.
 */
package app.widget.core;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The targets of a request manager, which follow its lifecycle.
 */
public class TargetTracker implements LifecycleListener2 {
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

    @Override
    public void onStart() {
        // Looping over a snapshot lets a target callback add or remove targets without breaking
        // the loop.
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Target<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }
}
