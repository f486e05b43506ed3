/*
 * Forwards start, stop and destroy lifecycle events to every tracked target. The set is backed by
 * a WeakHashMap, so targets no longer referenced elsewhere drop out without being removed.
 */
package app.widget.core;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRequestTracker implements LifecycleListener2 {

  public final Set<Target<?>> requests =
      Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());

  @Override
  public void onDestroy() {
    // Looping over a snapshot copy lets a target's callback change the set while the loop runs.
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Target<?> request : Util.getSnapshot(requests)) {
      request.onStop();
    }
  }
}
