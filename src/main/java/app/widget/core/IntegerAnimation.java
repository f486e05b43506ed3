/*
 * Keyframe animation over Integer values whose per-frame values come from an
 * IntegerKeyframeEvaluator built on the same keyframes.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerAnimation extends BaseKeyframeAnimation<Integer, Integer> {

    public IntegerAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Integer, Integer> createAnimation() {
        return new IntegerKeyframeEvaluator(keyframes);
    }
}
