/*
 * Interpolates between integer keyframes and lets an installed value callback override the result.
 */
package app.widget.core;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeEvaluator extends KeyframeAnimationBase<Integer> {

    public IntegerKeyframeEvaluator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends must be present; a keyframe missing either one raises IllegalStateException
        // rather than interpolating.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder.decodeString(""));
        }

        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;

        // A callback that returns null falls back to the blended value below.
        if (valueCallback != null) {
            //noinspection ConstantConditions
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped to 0..1 first, so an easing curve that overshoots to, say, 1.3 is
        // passed as 1.0.
        return AppUtils.blendColor(
                MiscUtils.clamp(keyframeProgress, 0f, 1f),
                startValue,
                endValue);
    }
}
