/*
 * Combines two ItemValue sources into one point animation by creating an animation from each and
 * handing both to SplitPointAnimation. It has no keyframes of its own, so getKeyframes throws. It
 * counts as static only when both sources are.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class SplitPointAnimatableValue implements KeyframeProvider<PointF, PointF> {
  public final ItemValue startValue;
  public final ItemValue endValue;

  public SplitPointAnimatableValue(ItemValue startValue, ItemValue endValue) {
    this.startValue = startValue;
    this.endValue = endValue;
  }

  @Override
  public BaseKeyframeAnimation2<PointF, PointF> getAnimation() {
    return new SplitPointAnimation(startValue.createAnimation(), endValue.createAnimation());
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException(StringDecoder.decode(""));
  }

  @Override public boolean isStatic() {
    return startValue.isStatic() && endValue.isStatic();
  }
}
