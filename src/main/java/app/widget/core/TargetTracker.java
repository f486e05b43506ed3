package app.widget.core;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The targets of a request manager, which follow its lifecycle.
 */
public class TargetTracker implements LifecycleListener2 {
    public final Set<Request5<?>> targets = Collections.newSetFromMap(new WeakHashMap<Request5<?>, Boolean>());

    @Override
    public void onStart() {
        for (Request5<?> target : Util.getSnapshot(targets)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Request5<?> target : Util.getSnapshot(targets)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (Request5<?> target : Util.getSnapshot(targets)) {
            target.onDestroy();
        }
    }
}
