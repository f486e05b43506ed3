/*
 * Immutable holder for one stroke's settings, kept exactly as passed to the constructor.
 * createAnimation turns it into drawing content by passing itself, with the drawable and layer, to
 * a new ColorFilterLayer; each call returns a fresh object, so the model can serve many drawables.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * A solid-color stroke of a shape group.
 */
public class StrokeShapeModel implements AnimationFactory {
    public final String name;
    /**
     * Nullable; StrokeContent, which accepts such a value, uses a dash offset of 0 when it is
     * null.
     */
    @Nullable
    public final ItemValue offset;
    /**
     * Stored by reference, not copied; in StrokeContent each entry becomes one animation, with
     * even positions as dashes and odd positions as gaps.
     */
    public final List<ItemValue> lineDashPattern;
    public final IntegerAnimation color;
    public final IntegerKeyframeAnimation opacity;
    public final ItemValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    /**
     * Stored as given; StrokeContent passes this value straight to Paint.setStrokeMiter.
     */
    public final float miterLimit;
    public final boolean hidden;

    public StrokeShapeModel(String name, @Nullable ItemValue offset, List<ItemValue> lineDashPattern, IntegerAnimation color,
                            IntegerKeyframeAnimation opacity, ItemValue width, ShapeStroke.LineCapType capType,
                            ShapeStroke.LineJoinType joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.offset = offset;
        this.lineDashPattern = lineDashPattern;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        return new ColorFilterLayer(drawable, layer, this);
    }
}
