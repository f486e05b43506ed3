/*
 * Base of the drawable's layers. It builds the layer's transform animation from the model,
 * collects the keyframe animations that shapes register, and redraws the drawable whenever any
 * listened animation changes value. Subclasses do the drawing and extend the bounds computation.
 */
package app.widget.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 图层：持有其上各形状登记的关键帧动画，以及图层自身的变换。
 */
public abstract class BaseLayer implements BaseKeyframeAnimation2.AnimationListener {
    /**
     * Collects the animations registered through addAnimation; the list only grows here.
     */
    public final List<BaseKeyframeAnimation2<?, ?>> animations = new ArrayList<>();
    public final Matrix boundsMatrix = new Matrix();
    public final LottieDrawable drawable;
    public final Layer layerModel;
    public final TransformAnimation transform;
    /** The layer's in/out animation: the layer shows while its value is 1 (DrawableCallbackHelper). */
    public FloatValue visibilityAnimation;
    public boolean visible = true;

    /**
     * The transform's animations are registered and the layer listens to them, so moving, scaling
     * or fading the layer invalidates the drawable.
     */
    public BaseLayer(LottieDrawable drawable, Layer layerModel) {
        this.drawable = drawable;
        this.layerModel = layerModel;
        transform = new TransformAnimation(layerModel.transform);
        transform.addAnimationsToLayer(this);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        // Any change of a listened value asks the drawable to redraw itself.
        drawable.invalidateSelf();
    }

    /**
     * Null is accepted and ignored, so callers can pass optional animations without checking
     * first.
     */
    public void addAnimation(@Nullable BaseKeyframeAnimation2<?, ?> newAnimation) {
        if (newAnimation == null) {
            return;
        }
        animations.add(newAnimation);
    }

    /**
     * Value callbacks reach only the transform here; subclasses handle other properties.
     */
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    /**
     * The base resets the bounds to an empty rectangle and leaves boundsMatrix as the parent
     * matrix followed by the layer's own transform, for subclasses to map their content with.
     */
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        boundsMatrix.preConcat(transform.getMatrix());
    }
}
