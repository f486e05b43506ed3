/*
 * Keyframed gradient-colour value. Its createAnimation hands the keyframes to a new
 * PathKeyframeEvaluator, so each call yields a fresh animation over the same keyframes.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableGradientColorValue extends BaseKeyframeAnimation<GradientColors, GradientColors> {
    public AnimatableGradientColorValue(List<Keyframe<GradientColors>> gradientColor) {
        super(gradientColor);
    }

    @Override
    public BaseKeyframeAnimation2<GradientColors, GradientColors> createAnimation() {
        return new PathKeyframeEvaluator(this.keyframes);
    }

}
