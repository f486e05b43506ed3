/*
 * Abstract base for keyframe animations whose keyframe value type and output type are the same T;
 * it only forwards the keyframes to BaseKeyframeAnimation2.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 输入与输出类型相同的关键帧动画基类。
 */
public abstract class KeyframeAnimationBase<T> extends BaseKeyframeAnimation2<T, T> {
    public KeyframeAnimationBase(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
