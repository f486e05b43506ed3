/*
 * Holds the parsed settings of a gradient-filled stroke, from its color stops and geometry to its
 * line styling and dashes. All fields are final. The only behavior is createAnimation, which
 * passes this model, with the owning drawable and layer, to a new GradientStrokeRenderer. All
 * drawing logic lives in that renderer.
 */
package app.widget.core;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class ShapeModel implements AnimationFactory {
    public final String name;
    public final GradientType type;
    public final AnimatableGradientColorValue color;
    public final IntegerKeyframeAnimation opacity;
    public final FloatKeyframe startPoint;
    public final FloatKeyframe endPoint;
    public final ItemValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final List<ItemValue> dashPattern;
    /**
     * dashOffset is nullable, so anything reading it must check for null first.
     */
    @Nullable
    public final ItemValue dashOffset;
    public final boolean hidden;

    public ShapeModel(String name, GradientType type, AnimatableGradientColorValue color, IntegerKeyframeAnimation opacity, FloatKeyframe startPoint, FloatKeyframe endPoint, ItemValue width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit, List<ItemValue> dashPattern, @Nullable ItemValue dashOffset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    /**
     * Each call returns a new renderer bound to the given layer; the model itself keeps no
     * per-layer state.
     */
    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer source) {
        return new GradientStrokeRenderer(drawable, source, this);
    }
}
