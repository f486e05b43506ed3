/*
 * Drives a value that changes over a list of keyframes as an overall progress moves between 0 and
 * 1. The constructor picks a KeyframesWrapper by list size: none, one, or many keyframes.
 * setProgress clamps progress to the keyframes' span, asks the wrapper to move to the keyframe
 * that covers it, and tells listeners when the value may have changed. getValueInternal then
 * interpolates inside the current keyframe through the subclass's getValue, and reuses cachedValue
 * when no value callback is set and the wrapper says neither keyframe nor local progress has
 * moved.
 */
package app.widget.core;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.Keyframe;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画
 *
 * @param <K> The Keyframe type.
 * @param <A> The animation type (the type of keyframe value and the output value of the interpolation).
 */
public abstract class BaseKeyframeAnimation2<K, A> {

  public interface AnimationListener {
    void onValueChanged();
  }

  /**
   * Chosen once in the constructor; every keyframe lookup goes through it.
   */
  public final KeyframesWrapper<K> keyframesWrapper;

  /**
   * Called in list order by notifyListeners.
   */
  public final List<AnimationListener> listeners = new ArrayList<>(1);

  /**
   * When true, linear keyframe progress reads as 0, so the value is taken at the start of the
   * current keyframe.
   */
  public boolean frozen = false;
  public float progress = 0f;
  @Nullable public LottieValueCallback<A> valueCallback;
  @Nullable public A cachedValue = null;
  /**
   * -1 means the bound has not yet been fetched from the wrapper; each is filled on first use and
   * then reused.
   */
  public float startProgress = -1f;
  public float endProgress = -1f;

  public BaseKeyframeAnimation2(List<? extends Keyframe<K>> keyframes) {
    this.keyframesWrapper = keyframes.isEmpty()
        ? new KeyframesWrapperEmpty<>()
        : keyframes.size() == 1 ? new KeyframesWrapperSingle<>(keyframes) : new KeyframesWrapperList<>(keyframes);
  }

  public void setProgress(@FloatRange(from = 0f, to = 1f) float progress) {
    // With no keyframes nothing changes and no listener is told.
    if (keyframesWrapper.isEmpty()) {
      return;
    }

    if (startProgress == -1f) {
      startProgress = keyframesWrapper.getStartProgress();
    }
    // Clamps into [startProgress, endProgress]; with keyframes spanning 0.2 to 0.8, a request of
    // 0.1 becomes 0.2 and 0.9 becomes 0.8.
    if (progress < startProgress) {
      if (startProgress == -1f) {
        startProgress = keyframesWrapper.getStartProgress();
      }
      progress = startProgress;
    } else if (progress > getEndProgress()) {
      progress = getEndProgress();
    }
    // Repeating the stored progress returns here, so it neither updates the wrapper nor notifies.
    if (progress == this.progress) {
      return;
    }
    this.progress = progress;

    // The wrapper answers true when the keyframe changed or the current one is not static, meaning
    // the value may differ.
    if (keyframesWrapper.updateKeyframe(progress)) {
      notifyListeners();
    }
  }

  public void setValueCallback(@Nullable LottieValueCallback<A> valueCallback) {
    this.valueCallback = valueCallback;
  }

  public Keyframe<K> getCurrentKeyframe() {
    TraceSection.begin(EncodedStrings.decode(""));
    Keyframe<K> keyframe = keyframesWrapper.getCurrentKeyframe();
    TraceSection.end(EncodedStrings.decode(""));
    return keyframe;
  }

  public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

  @FloatRange(from = 0f, to = 1f)
  public float getEndProgress() {
    if (endProgress == -1f) {
      endProgress = keyframesWrapper.getEndProgress();
    }
    return endProgress;
  }

  public float getInterpolatedCurrentKeyframeProgress() {
    Keyframe<K> currentKeyframe = getCurrentKeyframe();
    // A static keyframe holds one value, so its progress is 0 and the interpolator is not used.
    if (currentKeyframe.isStatic()) {
      return 0f;
    }
    return currentKeyframe.interpolator.getInterpolation(
        getLinearCurrentKeyframeProgress());
  }

  public float getLinearCurrentKeyframeProgress() {
    if (this.frozen) {
      return 0f;
    }
    Keyframe<K> currentKeyframe = getCurrentKeyframe();
    if (currentKeyframe.isStatic()) {
      return 0f;
    }
    // Maps overall progress into the keyframe's own 0..1 range: a keyframe from 0.2 to 0.6 at
    // progress 0.5 gives (0.5-0.2)/(0.6-0.2) = 0.75.
    return (progress - currentKeyframe.getStartProgress())
        / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
  }

  public A getValueInternal() {
    float keyframeProgress = getInterpolatedCurrentKeyframeProgress();
    // Because && short-circuits, isCacheValid, which records the keyframe and progress it is
    // given, runs only when no value callback is set.
    if (valueCallback == null && keyframesWrapper.isCacheValid(keyframeProgress)) {
      return cachedValue;
    }
    A value = getValue(getCurrentKeyframe(), keyframeProgress);
    cachedValue = value;
    return value;
  }

  public void notifyListeners() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * Strategy for finding the current keyframe; updateKeyframe returns whether the animated value
   * may have changed.
   */
  public interface KeyframesWrapper<T> {
    boolean isEmpty();

    Keyframe<T> getCurrentKeyframe();

    boolean updateKeyframe(float progress);

    @FloatRange(from = 0f, to = 1f)
    float getStartProgress();

    @FloatRange(from = 0f, to = 1f)
    float getEndProgress();

    boolean isCacheValid(float progress);
  }

  /**
   * Used for an empty keyframe list; setProgress returns early for it, and asking it for a
   * keyframe or for cache state throws.
   */
  public static final class KeyframesWrapperEmpty<T> implements KeyframesWrapper<T> {

    private KeyframesWrapperEmpty() {

    }

    @Override
    public boolean isEmpty() {
      return true;
    }

    @Override
    public Keyframe<T> getCurrentKeyframe() {
      throw new IllegalStateException(EncodedStrings.decode(""));
    }

    @Override
    public boolean updateKeyframe(float progress) {
      return false;
    }

    @Override
    public float getStartProgress() {
      return 0;
    }

    @Override
    public float getEndProgress() {
      return 1;
    }

    @Override
    public boolean isCacheValid(float progress) {
      throw new IllegalStateException(EncodedStrings.decode(""));
    }
  }

  /**
   * One keyframe that is current at every progress; updateKeyframe reports a change unless it is
   * static.
   */
  public static final class KeyframesWrapperSingle<T> implements KeyframesWrapper<T> {
    @NonNull public final Keyframe<T> keyframe;
    public float currentProgress = -1;

    public KeyframesWrapperSingle(List<? extends Keyframe<T>> keyframes) {
      this.keyframe = keyframes.get(0);
    }

    @Override
    public boolean isEmpty() {
      return false;
    }

    @Override
    public Keyframe<T> getCurrentKeyframe() {
      return keyframe;
    }

    @Override
    public boolean updateKeyframe(float progress) {
      return !keyframe.isStatic();
    }

    @Override
    public float getStartProgress() {
      return keyframe.getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframe.getEndProgress();
    }

    @Override
    public boolean isCacheValid(float progress) {
      // A hit only when asked twice in a row with the same progress; a new progress is stored and
      // reported as a miss.
      if (currentProgress == progress) {
        return true;
      }
      currentProgress = progress;
      return false;
    }
  }

  /**
   * Two or more keyframes: keyframe is the current one, while currentKeyframe and currentProgress
   * record what the cached value was computed for.
   */
  public static final class KeyframesWrapperList<T> implements KeyframesWrapper<T> {
    public final List<? extends Keyframe<T>> keyframes;
    @NonNull public Keyframe<T> keyframe;
    public Keyframe<T> currentKeyframe = null;
    public float currentProgress = -1f;

    public KeyframesWrapperList(List<? extends Keyframe<T>> keyframes) {
      this.keyframes = keyframes;
      // Starts at the keyframe found for progress 0.
      keyframe = findKeyframe(0f);
    }

    @Override public boolean isEmpty() {
      return false;
    }

    @Override
    @NonNull
    public Keyframe<T> getCurrentKeyframe() {
      return keyframe;
    }

    @Override
    public boolean updateKeyframe(float progress) {
      // Stays on the current keyframe while it still covers the progress; otherwise it searches
      // and reports a change.
      if (keyframe.containsProgress(progress)) {
        return !keyframe.isStatic();
      }

      keyframe = findKeyframe(progress);
      return true;
    }

    @Override
    public float getStartProgress() {
      return keyframes.get(0).getStartProgress();
    }

    @Override
    public float getEndProgress() {
      return keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    @Override
    public boolean isCacheValid(float progress) {
      if (currentKeyframe == keyframe && currentProgress == progress) {
        return true;
      }
      currentKeyframe = keyframe;
      currentProgress = progress;
      return false;
    }
    /**
     * Checks the last keyframe first, then walks back from the second-to-last to index 1, and
     * falls back to index 0. For [0,0.3), [0.3,0.6), [0.6,1] and progress 0.4, the last fails (0.4
     * < 0.6) and index 1 is returned; progress 0.1 reaches index 0.
     */
    public final Keyframe<T> findKeyframe(float progress) {
      Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
      if (progress >= keyframe.getStartProgress()) {
        return keyframe;
      }

      // Work from the end to the beginning.
      for (int i = keyframes.size() - 2; i >= 1; i--) {
        keyframe = keyframes.get(i);

        // Skip the keyframe that is already current.
        if (this.keyframe != keyframe && keyframe.containsProgress(progress)) {

          return keyframe;
        }
      }
      return keyframes.get(0);
    }
  }
}
