/*
 * Float keyframe animation: getValue lets a value callback override the result and otherwise
 * interpolates linearly between the keyframe's start and end at the given progress.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 浮点关键帧动画：在相邻两帧的数值之间线性插值。
 */
public class FloatValue extends KeyframeAnimationBase<Float> {
    public FloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Interpolation needs both ends, so a keyframe missing either one fails here with an
        // exception.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        if (valueCallback != null) {
            Float value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            // A callback that returns null falls back to plain interpolation.
            if (value != null) {
                return value;
            }
        }
        // For example, start 2, end 10 and progress 0.25 give 2 + 8 × 0.25 = 4.
        return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    public float getFloatValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
