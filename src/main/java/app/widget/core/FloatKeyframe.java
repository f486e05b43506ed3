/*
 * Keyframe holder for PointF values whose createAnimation builds a point animation over the same
 * keyframe list.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

public class FloatKeyframe extends BaseKeyframeAnimation<PointF, PointF> {

    public FloatKeyframe(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
