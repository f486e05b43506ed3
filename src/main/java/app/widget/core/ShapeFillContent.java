/*
 * Fills the paths collected after it in a shape group with one paint. The color and opacity come
 * from keyframe animations registered on the layer, and an optional color filter can be set
 * through a value callback. Each animation reports changes back here, which invalidates the
 * drawable. Path providers are gathered in connect, and each draw or bounds query rebuilds the
 * combined path from them.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths that follow it in a shape group with an animated color and opacity.
 */
public class ShapeFillContent implements ShapeContent, BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback {
    /**
     * Scratch path rebuilt from all collected paths on every draw and bounds call.
     */
    public final Path path = new Path();
    public final Paint fillPaint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
    public final BaseLayer layer;
    public final BaseKeyframeAnimation2<Integer, Integer> colorAnimation;
    public final List<PathProvider> paths = new ArrayList<>();
    public final String name;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final boolean hidden;
    public final LottieDrawable drawable;
    @Nullable
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public ShapeFillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name = fill.name;
        hidden = fill.fillEnabled;
        this.drawable = drawable;
        // Without both color and opacity, no animations are created or registered and the fill
        // type is left at the Path default.
        if (fill.color == null || fill.opacity == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        path.setFillType(fill.fillType);
        colorAnimation = fill.color.getAnimation();
        // Each animation is registered with the layer so it advances with layer progress, and with
        // this object so changes trigger invalidation.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
        opacityAnimation = fill.opacity.getAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        BaseKeyframeAnimation2 animation;
        // Properties are matched by reference identity. Color and opacity callbacks go to their
        // existing animations, and the filter property replaces the filter animation. Any other
        // property is ignored.
        if (property == DrawConstants.ONE) {
            animation = colorAnimation;
        } else if (property == DrawConstants.FOUR) {
            animation = opacityAnimation;
        } else {
            if (property == DrawConstants.defaultFilter) {
                // The previous filter animation is taken off the layer before it is replaced, so a
                // stale one is no longer advanced.
                if (colorFilterAnimation != null) {
                    layer.animations.remove(colorFilterAnimation);
                }

                // A null callback removes the filter animation instead of installing one.
                if (callback == null) {
                    colorFilterAnimation = null;
                } else {
                    colorFilterAnimation = new StaticValueKeyframe(callback, null);
                    colorFilterAnimation.listeners.add(this);
                    layer.addAnimation(colorFilterAnimation);
                }
            }
            return;
        }

        animation.setValueCallback(callback);
    }

    @Override
    public void applyToCanvas(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (hidden) {

            return;
        }
        TraceSection.begin(StringDecoder.decode(""));
        IntegerKeyframeEvaluator colorKeyframes = (IntegerKeyframeEvaluator) colorAnimation;
        fillPaint.setColor(colorKeyframes.getIntValue(colorKeyframes.getCurrentKeyframe(),
                colorKeyframes.getInterpolatedCurrentKeyframeProgress()));
        // Opacity runs 0 to 100 and parentAlpha 0 to 255. For example, parentAlpha 255 and opacity
        // 50 give 0.5 * 255, which truncates to 127. The clamp keeps out-of-range opacity inside 0
        // to 255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValueInternal() / 100f) * 255);
        fillPaint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter(colorFilterAnimation.getValueInternal());
        }
        path.reset();
        // Each child path is transformed by the draw matrix as it is added, so the merged path is
        // already in canvas space.
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), matrix);
        }
        canvas.drawPath(path, fillPaint);
        TraceSection.end(StringDecoder.decode(""));
    }


    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Add padding to account for rounding errors.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1,
                outBounds.bottom + 1);
    }

    @Override
    public void connect(List<AnimationDrawable> contentsBefore, List<AnimationDrawable> contentsAfter) {
        // Only later contents that provide paths are collected, so this fill covers paths that
        // follow it, not those before it.
        for (int i = 0; i < contentsAfter.size(); i++) {
            AnimationDrawable content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

}
