package app.widget.core;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class AnimatableTransform implements AnimationFactory {
    @Nullable
    public final PathPointValue anchorPoint;
    @Nullable
    public final KeyframeProvider<PointF, PointF> position;
    @Nullable
    public final ScaleValue scale;
    @Nullable
    public final FloatAnimation rotation;
    @Nullable
    public final IntegerKeyframeAnimation opacity;
    @Nullable
    public final FloatAnimation startOpacity;
    @Nullable
    public final FloatAnimation endOpacity;
    @Nullable
    public final FloatAnimation skew;
    @Nullable
    public final FloatAnimation skewAngle;

    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableTransform(@Nullable PathPointValue anchorPoint, @Nullable KeyframeProvider<PointF, PointF> position,
            @Nullable ScaleValue scale, @Nullable FloatAnimation rotation, @Nullable IntegerKeyframeAnimation opacity,
            @Nullable FloatAnimation startOpacity, @Nullable FloatAnimation endOpacity, @Nullable FloatAnimation skew,
            @Nullable FloatAnimation skewAngle) {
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

    @Override
    @Nullable
    public NamedNode createAnimation(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return null;
    }
}
