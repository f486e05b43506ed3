package app.widget.core;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Content node that can be matched against a key path and receive value callbacks.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface KeyPathTarget {
  void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
  <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback);
}
