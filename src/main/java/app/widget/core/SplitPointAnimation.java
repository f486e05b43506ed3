/*
 * Animates a point whose x and y come from two separate float animations. Setting progress
 * advances both, copies their values into one shared PointF and notifies listeners.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimation extends BaseKeyframeAnimation2<PointF, PointF> {
    public final BaseKeyframeAnimation2<Float, Float> xAnimation;
    public final BaseKeyframeAnimation2<Float, Float> yAnimation;
    public final PointF point = new PointF();

    public SplitPointAnimation(BaseKeyframeAnimation2<Float, Float> baseKeyframeAnimation2, BaseKeyframeAnimation2<Float, Float> baseKeyframeAnimation22) {
        // Passes no keyframes, since every value comes from the two child animations.
        super(Collections.emptyList());
        this.xAnimation = baseKeyframeAnimation2;
        this.yAnimation = baseKeyframeAnimation22;
        // Fills the point from the children at the inherited progress value.
        setProgress(this.progress);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float f) {
        // The keyframe and fraction are ignored, and the same mutable instance is returned each
        // time, so callers holding it see later updates.
        return this.point;
    }

    @Override
    public PointF getValueInternal() {
        return this.point;
    }

    @Override
    public void setProgress(float f) {
        this.xAnimation.setProgress(f);
        this.yAnimation.setProgress(f);
        this.point.set(this.xAnimation.getValueInternal().floatValue(), this.yAnimation.getValueInternal().floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }
}
