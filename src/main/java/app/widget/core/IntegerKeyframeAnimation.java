/*
 * Keeps the parsed keyframes in the base class; each createAnimation call builds a new
 * IntValueEvaluator over that same list.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 整数关键帧值（如不透明度），生成在两帧之间线性插值的 {@link IntValueEvaluator} 动画。
 */
public class IntegerKeyframeAnimation extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new IntValueEvaluator(keyframes);
    }
}
