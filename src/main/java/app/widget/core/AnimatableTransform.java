/*
 * Holds, in final fields, the nine optional animatable transform properties of a layer: anchor
 * point, position, scale, rotation, opacity, start and end opacity, skew and skew angle. It only
 * stores them; createAnimation yields no drawable content.
 */
package app.widget.core;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;

public class AnimatableTransform implements AnimationFactory {
    @Nullable
    public final PointKeyframesWrapper anchorPoint;
    @Nullable
    public final KeyframeProvider<PointF, PointF> position;
    @Nullable
    public final AnimatableScaleValue scale;
    @Nullable
    public final ItemValue rotation;
    @Nullable
    public final IntegerKeyframeAnimation opacity;
    @Nullable
    public final ItemValue startOpacity;
    @Nullable
    public final ItemValue endOpacity;
    @Nullable
    public final ItemValue skew;
    @Nullable
    public final ItemValue skewAngle;

    /**
     * Builds a transform with every property absent, so readers must treat each field as possibly
     * null.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument as given; any of them may be null.
     */
    public AnimatableTransform(@Nullable PointKeyframesWrapper anchorPoint, @Nullable KeyframeProvider<PointF, PointF> position,
            @Nullable AnimatableScaleValue scale, @Nullable ItemValue rotation, @Nullable IntegerKeyframeAnimation opacity,
            @Nullable ItemValue startOpacity, @Nullable ItemValue endOpacity, @Nullable ItemValue skew,
            @Nullable ItemValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    /**
     * Always returns null, so a layer asking this transform for content receives none and must
     * handle the null.
     */
    @Override
    @Nullable
    public AnimationDrawable createAnimation(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return null;
    }
}
