/*
 * A float keyframe list; each createAnimation call builds a new FloatValue over the stored
 * keyframes.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * 浮点关键帧值（如位置拆成的 x、y 两个分量），生成 {@link FloatValue} 动画。
 */
public class ItemValue extends BaseKeyframeAnimation<Float, Float> {
    public ItemValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2<Float, Float> createAnimation() {
        return new FloatValue(keyframes);
    }
}
