/*
 * Immutable ellipse shape model holding keyframed position and size; createAnimation builds the
 * EllipseContent that draws it on a layer.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

/**
 * 椭圆形状：名称、中心位置、尺寸、绘制方向、是否隐藏；在图层上生成 EllipseContent。
 */
public class EllipseShape implements AnimationFactory {
    public final String name;
    public final KeyframeProvider<PointF, PointF> position;
    public final FloatKeyframe size;
    public final boolean reversed;
    public final boolean hidden;

    public EllipseShape(String name, KeyframeProvider<PointF, PointF> position, FloatKeyframe size,
                        boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        return new EllipseContent(drawable, layer, this);
    }
}
