package app.widget.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Content node that can be matched against a key path and receive value callbacks.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface KeyPathTarget {
  void resolveKeyPath(ContentKeyPath keyPath, int depth, List<ContentKeyPath> accumulator, ContentKeyPath currentPartialKeyPath);
  <T> void addValueCallback(T property, @Nullable PropertyValueCallback<T> callback);
}
