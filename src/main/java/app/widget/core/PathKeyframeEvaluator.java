/*
 * Interpolates gradient keyframes for an animation by blending each color stop's position and
 * color between a keyframe's start and end values. The constructor sizes one reusable
 * GradientColors from the first keyframe's stop count. getValue writes into that object on every
 * call, so callers get the same mutable instance each time and must read it before the next call.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public class PathKeyframeEvaluator extends KeyframeAnimationBase {
    public final GradientColors tempValue;

    public PathKeyframeEvaluator(List<Keyframe<GradientColors>> keyframes) {
        super(keyframes);
        // An empty keyframe list throws at get(0). A null start value on the first keyframe gives
        // zero-length buffers, and three stops give buffers of three entries.
        GradientColors startColors = keyframes.get(0).startValue;
        int value = startColors != null ? startColors.colors.length : 0;
        this.tempValue = new GradientColors(new float[value], new int[value]);
    }

    // Interpolates into the shared instance; both keyframes must hold the same number of colors.
    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        GradientColors tempValue = this.tempValue;
        GradientColors startGradientColor = (GradientColors) keyframe.startValue;
        GradientColors endGradientColor = (GradientColors) keyframe.endValue;
        if (startGradientColor.colors.length == endGradientColor.colors.length) {
            for (int i = 0; i < startGradientColor.colors.length; i++) {
                // Each stop is blended separately; for example, progress 0.5 with positions 0.2
                // and 0.6 gives 0.4.
                tempValue.positions[i] = MiscUtils.lerp(startGradientColor.positions[i], endGradientColor.positions[i], keyframeProgress);
                tempValue.colors[i] = AppUtils.blendColor(keyframeProgress, startGradientColor.colors[i], endGradientColor.colors[i]);
            }
            return this.tempValue;
        }
        // The exception message carries both stop counts, start first and end second.
        StringBuilder builder = new StringBuilder();
        builder.append(ConfigDecoder.decode(""));
        StringBuilderUtil.appendInt(builder, startGradientColor.colors.length, "");
        String message = StringBuilderUtil.appendIntToString(builder, endGradientColor.colors.length, "");
        throw new IllegalArgumentException(message);
    }
}
