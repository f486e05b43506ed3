/*
 * Interpolates a point between a keyframe's start and end values by keyframe progress. When a
 * value callback is installed and returns a non-null point, that point is used instead. A keyframe
 * missing either value is rejected with IllegalStateException.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends KeyframeAnimationBase<PointF> {
  /**
   * One PointF is reused on every call, so callers get the same object each time and must copy it
   * to keep a value.
   */
  public final PointF tempPoint = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;

    if (valueCallback != null) {
      PointF value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              endValue,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              progress);
      if (value != null) {
        return value;
      }
    }

    // For progress 0.25 from (0,0) to (4,8), y becomes (8-0)*0.25+0 = 2. The x component goes
    // through MessageBuilder.lerp with the matching inputs.
    tempPoint.set(MessageBuilder.lerp(endValue.x, startValue.x, keyframeProgress, startValue.x),
        (endValue.y - startValue.y) * keyframeProgress + startValue.y);
    return tempPoint;
  }

}
