/*
 * Supplies keyframes for one animated property and builds the animation that evaluates them.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface KeyframeProvider<K, A> {
  boolean isStatic();

  List<Keyframe<K>> getKeyframes();

  BaseKeyframeAnimation2<K, A> getAnimation();
}
