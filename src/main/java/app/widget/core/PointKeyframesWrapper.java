/*
 * Wraps a list of PointF keyframes and chooses which animation class to build from them.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import android.graphics.PointF;

import java.util.List;

/**
 * 点类型关键帧包装类。
 */
public class PointKeyframesWrapper implements KeyframeProvider<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public PointKeyframesWrapper(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation2<PointF, PointF> getAnimation() {
        // Only the first keyframe is checked: if it is static a PointKeyframeAnimation is built,
        // otherwise a PathPointAnimation; an empty list throws IndexOutOfBoundsException.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }
        return new PathPointAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // True only for exactly one static keyframe; the size test runs first, so an empty list
        // returns false without indexing.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
