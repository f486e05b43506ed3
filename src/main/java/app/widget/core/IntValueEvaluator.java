/*
 * Interpolates integer values between Lottie keyframes for a keyframe animation. A registered
 * value callback may supply the result; otherwise the start and end values are blended linearly by
 * progress.
 */
package app.widget.core;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntValueEvaluator extends KeyframeAnimationBase {
    public IntValueEvaluator(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float progress) {
        // Both ends are required; a keyframe that lacks either one is rejected instead of
        // interpolated.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        LottieValueCallback<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getLinearCurrentKeyframeProgress(), progress);
            // A callback result of null falls back to interpolation.
            if (value != null) {
                return value.intValue();
            }
        }

        int startValue = keyframe.getStartValueInt();
        int endValue = keyframe.getEndValueInt();
        // Linear blend truncated to int; e.g. start 10, end 20 and progress 0.25 give 10 + 2.5,
        // which is 12.
        return MiscUtils.lerp(startValue, endValue, progress);
    }
}
