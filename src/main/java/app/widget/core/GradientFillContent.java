/*
 * Draws a gradient fill. On connect it collects the path providers that come after it in the
 * group, and on each draw it merges their paths under the parent matrix and fills the result with
 * a linear or radial shader. The shader is built from four keyframe animations (colours, start
 * point, end point, opacity). All four are registered on the layer, which drives their progress,
 * and any change in them invalidates the drawable. Shaders are kept in two caches keyed by the
 * animations' rounded progress, so frames that land on the same step reuse one shader instead of
 * allocating a new one.
 */
package app.widget.core;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths that follow it in a shape group with a linear or radial gradient; shaders are cached by animation progress.
 */
public class GradientFillContent implements ShapeContent, BaseKeyframeAnimation2.AnimationListener {
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    public final Path path = new Path();
    public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final List<PathProvider> paths = new ArrayList<>();
    public final String name;
    public final boolean hidden;
    public final GradientType type;
    public final LottieDrawable drawable;
    /**
     * Number of cache steps across the whole animation: the duration in milliseconds divided by
     * 32, truncated; e.g. a 2000 ms composition gives 62 steps.
     */
    public final int cacheSteps;
    public final BaseKeyframeAnimation2<GradientColors, GradientColors> colorAnimation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> startPointAnimation;
    public final BaseKeyframeAnimation2<PointF, PointF> endPointAnimation;

    public GradientFillContent(LottieDrawable drawable, BaseLayer layer, ShapeGroupSpec fill) {
        this.drawable = drawable;
        name = fill.name;
        hidden = fill.hidden;
        type = fill.gradientType;
        path.setFillType(fill.fillType);
        cacheSteps = (int) (drawable.getComposition().getDuration() / 32.0F);
        colorAnimation = fill.gradientColor.createAnimation();
        // Each animation reports changes back here through onValueChanged and is also added to the
        // layer, which advances it.
        colorAnimation.listeners.add(this);
        layer.addAnimation(colorAnimation);
        opacityAnimation = fill.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
        startPointAnimation = fill.startPoint.createAnimation();
        startPointAnimation.listeners.add(this);
        layer.addAnimation(startPointAnimation);
        endPointAnimation = fill.endPoint.createAnimation();
        endPointAnimation.listeners.add(this);
        layer.addAnimation(endPointAnimation);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void connect(List<AnimationDrawable> contentsBefore, List<AnimationDrawable> contentsAfter) {
        // Only contents after this fill are collected; paths before it are not filled by it.
        for (int i = 0; i < contentsAfter.size(); i++) {
            AnimationDrawable content = contentsAfter.get(i);
            if (content instanceof PathProvider) {
                paths.add((PathProvider) content);
            }
        }
    }

    @Override
    public void applyToCanvas(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            // Each path is transformed into parent space as it is added; after the reset the
            // merged path is rebuilt from scratch on every draw.
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(bounds, false);
        Shader shader = type == GradientType.LINEAR ? getLinearGradient() : getRadialGradient();
        // The shader gets the same parent matrix so the gradient's points line up with the
        // transformed path.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        // Combines the parent alpha (0..255) with the opacity animation (0..100); e.g. parent 255
        // and opacity 50 give 0.5 * 255 = 127, which is then clamped to 0..255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValueInternal() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        canvas.drawPath(path, paint);
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Rebuilt the same way as in applyToCanvas but without the hidden check, so a hidden fill
        // still reports bounds.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Add padding to account for rounding errors.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public String getName() {
        return name;
    }

    public LinearGradient getLinearGradient() {
        int key = getCacheKey();
        // The key depends only on the progress of the colour, start and end animations, not on
        // their values.
        LinearGradient gradient = linearCache.get(key);
        if (gradient == null) {
            PointF start = startPointAnimation.getValueInternal();
            PointF end = endPointAnimation.getValueInternal();
            GradientColors colors = colorAnimation.getValueInternal();
            gradient = new LinearGradient(start.x, start.y, end.x, end.y, colors.colors, colors.positions, Shader.TileMode.CLAMP);
            linearCache.put(key, gradient);
        }
        return gradient;
    }

    public RadialGradient getRadialGradient() {
        int key = getCacheKey();
        RadialGradient gradient = radialCache.get(key);
        if (gradient == null) {
            PointF start = startPointAnimation.getValueInternal();
            PointF end = endPointAnimation.getValueInternal();
            GradientColors colors = colorAnimation.getValueInternal();
            // The radius is the distance from the start point to the end point, kept at least
            // 0.001 because RadialGradient rejects a radius that is not positive.
            float radius = Math.max((float) Math.hypot(end.x - start.x, end.y - start.y), 0.001f);
            gradient = new RadialGradient(start.x, start.y, radius, colors.colors, colors.positions, Shader.TileMode.CLAMP);
            radialCache.put(key, gradient);
        }
        return gradient;
    }

    public int getCacheKey() {
        // Each progress (0..1) is scaled to a step; e.g. 0.5 with 62 steps rounds to 31.
        int startPointProgress = Math.round(startPointAnimation.progress * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.progress * cacheSteps);
        int colorProgress = Math.round(colorAnimation.progress * cacheSteps);
        int hash = 17;
        // A step of zero leaves the hash unchanged, so with every animation at its start the key
        // is 17.
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }
}
