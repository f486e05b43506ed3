/*
 * Turns a static AnimatableTransform into one keyframe animation per property and combines their
 * current values into one Matrix. addAnimationsToLayer and addListener hook the animations into a
 * layer's frame updates and change notices, and applyValueCallback lets a caller override one
 * property. getMatrix composes the current values, and getMatrix(float) composes repeated steps
 * for a repeater's copies. Both return the same reused matrix field, so a caller must use or copy
 * it before the next call.
 */
package app.widget.core;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Plays an {@link AnimatableTransform}: anchor, position, scale, rotation, skew and opacities, and
 * builds the matrix they give (also the stepped matrix of a repeater's copies).
 */
public class TransformAnimation {
    public final Matrix matrix = new Matrix();
    /**
     * Scratch matrices for the three skew factors, kept as fields so that getMatrix allocates
     * nothing per frame.
     */
    public final Matrix skewMatrix1 = new Matrix();
    public final Matrix skewMatrix2 = new Matrix();
    public final Matrix skewMatrix3 = new Matrix();
    public final float[] skewValues = new float[9];

    @Nullable
    public final BaseKeyframeAnimation2<PointF, PointF> anchorPoint;
    @Nullable
    public final BaseKeyframeAnimation2<PointF, PointF> position;
    @Nullable
    public final BaseKeyframeAnimation2<ScaleXY, ScaleXY> scale;
    @Nullable
    public final BaseKeyframeAnimation2<Float, Float> rotation;
    @Nullable
    public final BaseKeyframeAnimation2<Integer, Integer> opacity;
    @Nullable
    public final BaseKeyframeAnimation2<Float, Float> skew;
    @Nullable
    public final BaseKeyframeAnimation2<Float, Float> skewAngle;
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> startOpacity;
    @Nullable
    public final BaseKeyframeAnimation2<?, Float> endOpacity;

    /**
     * Each part is optional: a missing part leaves its animation null, and every later use checks
     * for null. Scale gets a ScaleAnimation built from the raw keyframes instead of a generic
     * animation.
     */
    public TransformAnimation(AnimatableTransform transform) {
        anchorPoint = transform.anchorPoint == null ? null : transform.anchorPoint.getAnimation();
        position = transform.position == null ? null : transform.position.getAnimation();
        scale = transform.scale == null ? null : new ScaleAnimation(transform.scale.getKeyframes());
        rotation = transform.rotation == null ? null : transform.rotation.createAnimation();
        opacity = transform.opacity == null ? null : transform.opacity.createAnimation();
        skew = transform.skew == null ? null : transform.skew.createAnimation();
        skewAngle = transform.skewAngle == null ? null : transform.skewAngle.createAnimation();
        startOpacity = transform.startOpacity == null ? null : transform.startOpacity.createAnimation();
        endOpacity = transform.endOpacity == null ? null : transform.endOpacity.createAnimation();
    }

    /**
     * Registers each animation with the layer so it advances with the layer's progress; every
     * field is passed as it is, including null ones.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    public void addListener(BaseKeyframeAnimation2.AnimationListener listener) {
        BaseKeyframeAnimation2<?, ?>[] animations = {opacity, startOpacity, endOpacity, anchorPoint, position, scale, rotation, skew, skewAngle};
        for (BaseKeyframeAnimation2<?, ?> animation : animations) {
            if (animation != null) {
                animation.listeners.add(listener);
            }
        }
    }

    @Nullable
    public BaseKeyframeAnimation2<Integer, Integer> getOpacity() {
        return opacity;
    }

    @Nullable
    public BaseKeyframeAnimation2<?, Float> getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public BaseKeyframeAnimation2<?, Float> getEndOpacity() {
        return endOpacity;
    }

    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        BaseKeyframeAnimation2 animation;
        // Properties are matched by identity against the DrawConstants keys, so an equal but
        // different object is not recognised. skewAngle has no key here and cannot be overridden.
        if (property == DrawConstants.startPoint) {
            animation = anchorPoint;
        } else if (property == DrawConstants.endPoint) {
            animation = position;
        } else if (property == DrawConstants.scratchHelper) {
            animation = scale;
        } else if (property == DrawConstants.one) {
            animation = rotation;
        } else if (property == DrawConstants.THREE) {
            animation = opacity;
        } else if (property == DrawConstants.TWELVE_F) {
            animation = startOpacity;
        } else if (property == DrawConstants.TWELVE_POINT_ONE_F) {
            animation = endOpacity;
        } else if (property == DrawConstants.defaultScale) {
            animation = skew;
        } else {
            return false;
        }
        // A known property whose part is missing from the transform is reported as not applied.
        if (animation == null) {
            return false;
        }
        animation.setValueCallback(callback);
        return true;
    }

    /**
     * Pre-multiplying means the operation added last is applied to points first. So points are
     * shifted by minus the anchor, then scaled, skewed and rotated, and finally translated by the
     * position. A zero translation, a zero rotation and a unit scale are skipped.
     */
    public Matrix getMatrix() {
        matrix.reset();
        if (position != null) {
            PointF positionValue = position.getValueInternal();
            if (positionValue.x != 0 || positionValue.y != 0) {
                matrix.preTranslate(positionValue.x, positionValue.y);
            }
        }
        if (rotation != null) {
            float rotationValue = rotation.getValueInternal();
            if (rotationValue != 0f) {
                matrix.preRotate(rotationValue);
            }
        }
        if (skew != null) {
            // The angle used is 90 minus skewAngle, so without a skewAngle the defaults, cos 0 and
            // sin 1, match a skew angle of 0.
            float cos = skewAngle == null ? 0f : (float) Math.cos(Math.toRadians(-skewAngle.getValueInternal() + 90));
            float sin = skewAngle == null ? 1f : (float) Math.sin(Math.toRadians(-skewAngle.getValueInternal() + 90));
            // Example: a skew of 45 degrees gives a tan of 1, so in the sheared frame y grows by
            // one unit for each unit of x.
            float tan = (float) Math.tan(Math.toRadians(skew.getValueInternal()));
            // skewMatrix1 rotates into the skew axis, skewMatrix2 shears along it, and
            // skewMatrix3, the transpose of skewMatrix1, rotates back.
            setSkewValues(cos, sin, -sin, cos);
            skewMatrix1.setValues(skewValues);
            setSkewValues(1f, 0f, tan, 1f);
            skewMatrix2.setValues(skewValues);
            setSkewValues(cos, -sin, sin, cos);
            skewMatrix3.setValues(skewValues);
            // After both preConcat calls, skewMatrix3 holds skewMatrix3 × skewMatrix2 ×
            // skewMatrix1, so points go through skewMatrix1 first. With a skew of 0 the shear is
            // the identity and the two rotations cancel.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);
            matrix.preConcat(skewMatrix3);
        }
        if (scale != null) {
            ScaleXY scaleValue = scale.getValueInternal();
            // The scale step is skipped only when both axes are exactly 1.
            if (scaleValue.getScaleX() != 1f || scaleValue.getScaleY() != 1f) {
                matrix.preScale(scaleValue.getScaleX(), scaleValue.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF anchorValue = anchorPoint.getValueInternal();
            if (anchorValue.x != 0 || anchorValue.y != 0) {
                matrix.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }
        return matrix;
    }

    /**
     * The matrix of a repeater's copy: position, scale and rotation applied {@code amount} times.
     */
    public Matrix getMatrix(float amount) {
        // Only position, scale and rotation take part; skew, opacity and the anchor shift are left
        // out, and the anchor serves only as the rotation pivot.
        PointF positionValue = position == null ? null : position.getValueInternal();
        ScaleXY scaleValue = scale == null ? null : scale.getValueInternal();
        matrix.reset();
        if (positionValue != null) {
            // Position grows linearly with amount: a position of (10, 0) with amount 3 shifts x by
            // 30.
            matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (scaleValue != null) {
            // Scale compounds for each copy: a scale of 0.9 with amount 3 gives 0.9^3 = 0.729 on
            // that axis.
            matrix.preScale((float) Math.pow(scaleValue.getScaleX(), amount), (float) Math.pow(scaleValue.getScaleY(), amount));
        }
        if (rotation != null) {
            float rotationValue = rotation.getValueInternal();
            PointF anchorValue = anchorPoint == null ? null : anchorPoint.getValueInternal();
            // Rotation is multiplied by amount and turns about the anchor, or about the origin
            // when there is no anchor: 30 degrees with amount 2 gives 60.
            matrix.preRotate(rotationValue * amount, anchorValue == null ? 0f : anchorValue.x, anchorValue == null ? 0f : anchorValue.y);
        }
        return matrix;
    }

    /**
     * Zeroes all nine entries, then fills the upper 2x2 block and sets the last entry to 1, which
     * gives an affine matrix with no translation. In Android Matrix order, v0 is scale X, v1 skew
     * X, v3 skew Y and v4 scale Y.
     */
    public final void setSkewValues(float v0, float v1, float v3, float v4) {
        for (int i = 0; i < 9; i++) {
            skewValues[i] = 0f;
        }
        skewValues[0] = v0;
        skewValues[1] = v1;
        skewValues[3] = v3;
        skewValues[4] = v4;
        skewValues[8] = 1f;
    }

    /**
     * Interpolates x and y scale between keyframes.
     */
    public static class ScaleAnimation extends KeyframeAnimationBase<ScaleXY> {
        /**
         * Reused output object: every getValue without a callback override returns this same
         * instance, so callers must not keep it across frames.
         */
        public final ScaleXY scaleXY = new ScaleXY();

        public ScaleAnimation(List<Keyframe<ScaleXY>> keyframes) {
            super(keyframes);
        }

        @Override
        public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
            // A scale keyframe must have both ends; a missing end is an error, not a held value.
            if (keyframe.startValue == null || keyframe.endValue == null) {
                throw new IllegalStateException();
            }
            ScaleXY startTransform = keyframe.startValue;
            ScaleXY endTransform = keyframe.endValue;
            // A non-null value from the callback wins; a null return falls back to interpolation.
            if (valueCallback != null) {
                ScaleXY value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startTransform,
                        endTransform, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
                if (value != null) {
                    return value;
                }
            }
            // Each axis is interpolated on its own: a start of 1, an end of 2 and progress 0.25
            // give 1.25.
            scaleXY.set(MiscUtils.lerp(startTransform.getScaleX(), endTransform.getScaleX(), keyframeProgress),
                    MiscUtils.lerp(startTransform.getScaleY(), endTransform.getScaleY(), keyframeProgress));
            return scaleXY;
        }
    }
}
