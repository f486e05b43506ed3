package app.widget.core;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleRequestTracker implements LifecycleListener2 {

  public final Set<Request5<?>> requests =
      Collections.newSetFromMap(new WeakHashMap<Request5<?>, Boolean>());

  @Override
  public void onDestroy() {
    for (Request5<?> request : Util.getSnapshot(requests)) {
      request.onDestroy();
    }
  }

  @Override
  public void onStart() {
    for (Request5<?> request : Util.getSnapshot(requests)) {
      request.onStart();
    }
  }

  @Override
  public void onStop() {
    for (Request5<?> request : Util.getSnapshot(requests)) {
      request.onStop();
    }
  }
}
