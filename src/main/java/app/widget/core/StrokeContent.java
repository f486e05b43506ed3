/*
 * Draws one stroke over the paths of the shape contents listed after it. The constructor creates
 * the opacity, width, dash and dash-offset animations, adds them to the layer and listens to each
 * one, so any value change invalidates the drawable. connect then sorts the following path
 * contents into groups, each tied to the individually applied trim path that governs it. On every
 * draw, applyToCanvas reads the current animation values into the single shared paint, rebuilds
 * each group's path, trims it and strokes it. connect must run before drawing or computing bounds,
 * because both walk pathGroups.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths that follow it in a shape group: opacity, width and dash pattern are animated;
 * subclasses set the paint's color or shader.
 */
public abstract class StrokeContent implements ShapeContent, BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback {
    /**
     * Scratch path shared by drawing and bounds; each use resets it first.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    /**
     * Filled only by connect; while it is empty, drawing strokes nothing and bounds cover no
     * paths.
     */
    public final List<PathGroup> pathGroups = new ArrayList<>();
    /**
     * Reused buffer with one slot per dash animation, rewritten on every draw; even slots hold
     * dash lengths and odd slots hold gaps, as DashPathEffect reads them.
     */
    public final float[] dashPatternValues;
    public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
    public final BaseKeyframeAnimation2<Float, Float> widthAnimation;
    public final BaseKeyframeAnimation2<Integer, Integer> opacityAnimation;
    public final List<BaseKeyframeAnimation2<Float, Float>> dashPatternAnimations;
    @Nullable
    public final BaseKeyframeAnimation2<Float, Float> dashPatternOffsetAnimation;
    /**
     * Set only by addValueCallback; while it is null, applyToCanvas leaves the paint's color
     * filter untouched.
     */
    @Nullable
    public BaseKeyframeAnimation2<ColorFilter, ColorFilter> colorFilterAnimation;

    public StrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit,
                         IntegerKeyframeAnimation opacity, ItemValue width, List<ItemValue> dashPattern, @Nullable ItemValue offset) {
        this.drawable = drawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);

        // The dash buffer is sized here, once, so applyDashPattern can fill it on each frame
        // without allocating.
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        dashPatternAnimations = new ArrayList<>(dashPattern.size());
        dashPatternValues = new float[dashPattern.size()];
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }

        layer.addAnimation(opacityAnimation);
        layer.addAnimation(widthAnimation);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            layer.addAnimation(dashPatternAnimations.get(i));
        }
        layer.addAnimation(dashPatternOffsetAnimation);

        // Listening to every animation means a change in any one of them reaches onValueChanged.
        opacityAnimation.listeners.add(this);
        widthAnimation.listeners.add(this);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternAnimations.get(i).listeners.add(this);
        }
        // The offset is optional, so it gets a listener only when the model supplied one.
        if (dashPatternOffsetAnimation != null) {
            dashPatternOffsetAnimation.listeners.add(this);
        }
    }

    @Override
    public void onValueChanged() {
        // This content's only response to an animation or trim-path change is to ask for a redraw.
        drawable.invalidateSelf();
    }

    @Override
    public void connect(List<AnimationDrawable> contentsBefore, List<AnimationDrawable> contentsAfter) {
        // The loop runs backwards and keeps overwriting, so it ends with the qualifying trim path
        // nearest the start of contentsBefore. That trim path then applies to the paths that have
        // no trim path of their own.
        TrimPathContent trimPathBefore = null;
        for (int i = contentsBefore.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contentsBefore.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == ShapeTrimPath.Type.INDIVIDUALLY) {
                trimPathBefore = (TrimPathContent) content;
            }
        }
        if (trimPathBefore != null) {
            trimPathBefore.listeners.add(this);
        }

        PathGroup currentGroup = null;
        // Walking backwards, each individual trim path closes the current group and opens a new
        // one. Example: after = [P1, T, P2] gives the groups {trimPathBefore: P2} and {T: P1}.
        // Trim paths of other types never start a group.
        for (int i = contentsAfter.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contentsAfter.get(i);
            if (content instanceof TrimPathContent && ((TrimPathContent) content).type == ShapeTrimPath.Type.INDIVIDUALLY) {
                if (currentGroup != null) {
                    pathGroups.add(currentGroup);
                }
                currentGroup = new PathGroup((TrimPathContent) content);
                ((TrimPathContent) content).listeners.add(this);
            } else if (content instanceof PathProvider) {
                if (currentGroup == null) {
                    currentGroup = new PathGroup(trimPathBefore);
                }
                currentGroup.paths.add((PathProvider) content);
            }
        }
        if (currentGroup != null) {
            pathGroups.add(currentGroup);
        }
    }

    @Override
    public void applyToCanvas(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Combines the parent alpha with opacity given in percent, for example parentAlpha 255 and
        // opacity 50 give (int)127.5 = 127; the clamp keeps out-of-range values inside 0..255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValueInternal() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        // The width follows the parent matrix's scale, for example width 2 at scale 1.5 gives a
        // 3px stroke.
        paint.setStrokeWidth(widthAnimation.getValueInternal() * DrawUtils.getMatrixScale(parentMatrix));
        if (paint.getStrokeWidth() <= 0) {
            // A zero width would draw a hairline.
            return;
        }
        applyDashPattern(parentMatrix);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValueInternal());
        }
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            path.reset();
            // connect added paths back to front, so counting j down restores their order in
            // contentsAfter before the paths are joined.
            for (int j = pathGroup.paths.size() - 1; j >= 0; j--) {
                path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
            }
            // The group's trim path may be null, for paths that no trim path governs.
            DrawUtils.trimPath(path, pathGroup.trimPath);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The dash effect is rebuilt on every draw from the current values. With no dash animations
     * the method returns early, and the paint's existing path effect stays as it was.
     */
    public void applyDashPattern(Matrix parentMatrix) {
        if (dashPatternAnimations.isEmpty()) {
            return;
        }
        float scale = DrawUtils.getMatrixScale(parentMatrix);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            dashPatternValues[i] = dashPatternAnimations.get(i).getValueInternal();
            // Dashes shorter than 1px and gaps shorter than 0.1px are widened.
            if (i % 2 == 0) {
                if (dashPatternValues[i] < 1f) {
                    dashPatternValues[i] = 1f;
                }
            } else if (dashPatternValues[i] < 0.1f) {
                dashPatternValues[i] = 0.1f;
            }
            // The floor is applied before scaling, for example dash 0.5 and gap 0.05 at scale 2
            // become 1 and 0.1, then 2 and 0.2.
            dashPatternValues[i] *= scale;
        }
        // With no offset animation the offset is 0; otherwise it is scaled like the intervals.
        float offset = dashPatternOffsetAnimation == null ? 0f : dashPatternOffsetAnimation.getValueInternal() * scale;
        paint.setPathEffect(new DashPathEffect(dashPatternValues, offset));
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Adds every path of every group without trimming, so the bounds cover the untrimmed
        // geometry.
        path.reset();
        for (int i = 0; i < pathGroups.size(); i++) {
            PathGroup pathGroup = pathGroups.get(i);
            for (int j = 0; j < pathGroup.paths.size(); j++) {
                path.addPath(pathGroup.paths.get(j).getPath(), parentMatrix);
            }
        }
        path.computeBounds(rect, false);
        // Grows the box by half the width on each side, then by 1 more; for example, width 4
        // widens each edge by 3 in total.
        float width = widthAnimation.getValueInternal();
        rect.set(rect.left - width / 2f, rect.top - width / 2f, rect.right + width / 2f, rect.bottom + width / 2f);
        // Add padding to account for rounding errors.
        outBounds.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Properties match by identity (==), so only these exact constant objects select an
        // animation; any other property is silently ignored.
        if (property == DrawConstants.FOUR) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == DrawConstants.TWO_F) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DrawConstants.defaultFilter) {
            // The old filter animation is removed from the layer first, so a replacement never
            // leaves it registered there; a null callback only clears it.
            if (colorFilterAnimation != null) {
                layer.animations.remove(colorFilterAnimation);
            }
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                // Wraps the callback as a fixed value and registers it the same way the
                // constructor registers its animations, so filter changes also trigger a redraw.
                colorFilterAnimation = new StaticValueKeyframe<>((LottieValueCallback<ColorFilter>) callback, null);
                colorFilterAnimation.listeners.add(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    /**
     * Paths stroked together, trimmed by the trim path before them (if any).
     */
    public static final class PathGroup {
        /**
         * Holds the paths in reverse of their order in contentsAfter, as connect builds them.
         */
        public final List<PathProvider> paths = new ArrayList<>();
        @Nullable
        public final TrimPathContent trimPath;

        public PathGroup(@Nullable TrimPathContent trimPath) {
            this.trimPath = trimPath;
        }
    }
}
