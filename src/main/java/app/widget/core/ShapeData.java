/*
 * Immutable holder of a star or polygon's animated properties. createAnimation is its only
 * behaviour: it hands this model to a new PolystarContent bound to the given drawable and layer,
 * so each call makes a fresh content sharing the same values.
 */
package app.widget.core;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

/**
 * 星形/多边形：角数、位置、旋转、内外半径与圆度；在图层上生成 PolystarContent。
 */
public class ShapeData implements AnimationFactory {
    /**
     * The kind the shape is drawn as; stored as given and never checked here.
     */
    public enum ShapeType {
        STAR,
        POLYGON
    }

    public final String name;
    public final ShapeType type;
    public final ItemValue pointsAnimation;
    /**
     * Position is a keyframe provider of points, while each of the other properties is a single
     * ItemValue.
     */
    public final KeyframeProvider<PointF, PointF> positionAnimation;
    public final ItemValue rotationAnimation;
    public final ItemValue innerRadiusAnimation;
    public final ItemValue outerRadiusAnimation;
    public final ItemValue innerRoundnessAnimation;
    public final ItemValue outerRoundnessAnimation;
    /**
     * Stored for the content to read; nothing in this class skips hidden shapes.
     */
    public final boolean isHidden;

    public ShapeData(String name, ShapeType type, ItemValue pointsAnimation,
                     KeyframeProvider<PointF, PointF> positionAnimation, ItemValue rotationAnimation,
                     ItemValue innerRadiusAnimation, ItemValue outerRadiusAnimation,
                     ItemValue innerRoundnessAnimation, ItemValue outerRoundnessAnimation, boolean isHidden) {
        this.name = name;
        this.type = type;
        this.pointsAnimation = pointsAnimation;
        this.positionAnimation = positionAnimation;
        this.rotationAnimation = rotationAnimation;
        this.innerRadiusAnimation = innerRadiusAnimation;
        this.outerRadiusAnimation = outerRadiusAnimation;
        this.innerRoundnessAnimation = innerRoundnessAnimation;
        this.outerRoundnessAnimation = outerRoundnessAnimation;
        this.isHidden = isHidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // No field is checked for null, so whatever the constructor received reaches the content.
        return new PolystarContent(drawable, layer, this);
    }
}
