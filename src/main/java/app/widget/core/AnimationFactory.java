/*
 * Implementers build an AnimationDrawable for a given LottieDrawable and layer.
 */
package app.widget.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * 形状模型：在图层上生成它的绘制节点。
 */
public interface AnimationFactory {
    AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer);
}
