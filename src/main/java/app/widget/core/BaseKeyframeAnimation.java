/*
 * Holds a list of parsed keyframes, lets subclasses build the animation that plays them, and tells
 * whether the value ever changes.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 关键帧值：持有解析出的关键帧，由子类生成播放它们的动画。
 */
public abstract class BaseKeyframeAnimation<V, O> implements KeyframeProvider<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseKeyframeAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation2<V, O> createAnimation();

    /**
     * Every call builds a new animation through createAnimation; nothing is cached here.
     */
    @Override
    public BaseKeyframeAnimation2<V, O> getAnimation() {
        return createAnimation();
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    /**
     * Static when there are no keyframes at all, or when there is exactly one and that keyframe is
     * itself static.
     */
    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }
}
