package app.widget.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 图层：持有其上各形状登记的关键帧动画。
 */
public abstract class BaseLayer {
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();

    public void addAnimation(@Nullable BaseKeyframeAnimation2<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }
}
