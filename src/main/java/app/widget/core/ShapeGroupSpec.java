/*
 * Holds one parsed gradient fill as immutable values and turns it into drawing content.
 * createAnimation gives this whole spec to a new GradientFillContent bound to the drawable and
 * layer, so that content reads every field from here. All fields are final and set once in the
 * constructor, so one spec can back any number of contents without copying.
 */
package app.widget.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.model.content.GradientType;

/**
 * A gradient fill of a shape group as parsed: type, fill rule, colors, opacity and the two end points.
 */
public class ShapeGroupSpec implements AnimationFactory {
    public final String name;
    public final GradientType gradientType;
    public final Path.FillType fillType;
    public final AnimatableGradientColorValue gradientColor;
    public final IntegerKeyframeAnimation opacity;
    public final FloatKeyframe startPoint;
    public final FloatKeyframe endPoint;
    @Nullable
    public final ItemValue highlightLength;
    @Nullable
    public final ItemValue highlightAngle;
    /**
     * Kept as parsed; createAnimation builds the content whatever its value.
     */
    public final boolean hidden;

    public ShapeGroupSpec(String name, GradientType gradientType, Path.FillType fillType, AnimatableGradientColorValue gradientColor,
                          IntegerKeyframeAnimation opacity, FloatKeyframe startPoint, FloatKeyframe endPoint,
                          @Nullable ItemValue highlightLength, @Nullable ItemValue highlightAngle, boolean hidden) {
        this.name = name;
        this.gradientType = gradientType;
        this.fillType = fillType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.highlightLength = highlightLength;
        this.highlightAngle = highlightAngle;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // A new content object is made on every call, and each one refers to this same spec.
        return new GradientFillContent(drawable, layer, this);
    }
}
