/*
 * Holds one shared least-recently-used map from string keys to compositions; storing a
 * twenty-first entry evicts the one used longest ago.
 */
package app.widget.core;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

/**
 * Keeps up to 20 compositions keyed by string.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LottieCompositionCache {
  public static final LottieCompositionCache instance = new LottieCompositionCache();
  public final LruCache<String, AnimationComposition> cache = new LruCache<>(20);

  @VisibleForTesting
  public LottieCompositionCache() {
  }
}
