/*
 * Keyframe animation with no keyframes whose value always comes from a LottieValueCallback. Every
 * value request passes the default value as both start and end, and the current progress for all
 * three progress arguments, so the result depends only on the callback.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class StaticValueKeyframe<K, V> extends BaseKeyframeAnimation2<K, V> {
  public final V defaultValue;

  @Override
  public V getValueInternal() {
    return valueCallback.getValueInternal(0.0F, 0.0F, defaultValue, defaultValue, progress, progress, progress);
  }

  public StaticValueKeyframe(LottieValueCallback<V> valueCallback, @Nullable V defaultValue) {
    super(Collections.emptyList());
    this.setValueCallback(valueCallback);
    this.defaultValue = defaultValue;
  }

  @Override
  public V getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return this.getValueInternal();
  }

  @Override
  public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override
  public float getEndProgress() {
    return 1.0F;
  }

  @Override
  public void notifyListeners() {
    // Without a callback, listeners are not told about changes.
    if (this.valueCallback != null) {
      super.notifyListeners();
    }
  }
}
