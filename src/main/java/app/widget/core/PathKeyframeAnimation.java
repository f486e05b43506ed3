package app.widget.core;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeAnimation extends KeyframeAnimationBase {

  public PathKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float keyframeProgress) {
    // The start value is used as is, without interpolation.
    return (DocumentData) keyframe.startValue;
  }
}
