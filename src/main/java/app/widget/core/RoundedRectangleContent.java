/*
 * Builds the outline path of an animated rounded rectangle from three keyframe animations: centre,
 * size and corner radius. The constructor registers them with the layer and listens to them. Any
 * change marks the cache stale and invalidates the drawable, and the next getPath rebuilds the
 * path once and caches it. Trim paths gathered in connect are applied to each rebuilt path, and
 * addValueCallback lets callers override one animation by key.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedRectangleContent implements BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback, PathProvider {

    public final BaseKeyframeAnimation2<?, Float> cornerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, PointF> centerKeyframeAnimation;
    public final boolean hidden;
    /**
     * True means the cached path is current; onValueChanged sets it false to force a rebuild on
     * the next getPath.
     */
    public boolean dirty;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final Path path;
    public final RectF rect;
    public CompoundTrimPathContent trimPath;
    public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;

    public RoundedRectangleContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, RectangleShape rectangleShape) {
        this.path = new Path();
        this.rect = new RectF();
        this.trimPath = new CompoundTrimPathContent();
        this.name = rectangleShape.name;
        this.hidden = rectangleShape.hidden;
        this.lottieDrawable = lottieDrawable;
        this.centerKeyframeAnimation = rectangleShape.position.getAnimation();
        this.sizeAnimation = rectangleShape.size.createAnimation();
        this.cornerRadiusAnimation = rectangleShape.rotation.createAnimation();

        // The layer drives these animations, and adding this as their listener makes each value
        // change call onValueChanged.
        baseLayer.addAnimation(this.centerKeyframeAnimation);
        baseLayer.addAnimation(this.sizeAnimation);
        baseLayer.addAnimation(this.cornerRadiusAnimation);

        this.centerKeyframeAnimation.listeners.add(this);
        this.sizeAnimation.listeners.add(this);
        this.cornerRadiusAnimation.listeners.add(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void connect(List<AnimationDrawable> list, List<AnimationDrawable> list2) {
        for (int i = 0; i < list.size(); i++) {
            AnimationDrawable contentModel2 = list.get(i);
            // Only SIMULTANEOUSLY trim paths are collected; each also gets this as a listener, so
            // a trim change rebuilds the path too.
            if (contentModel2 instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) contentModel2;
                if (trimPathContent.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPath.items.add(trimPathContent);
                    trimPathContent.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> lottieValueCallback) {
        BaseKeyframeAnimation2 baseKeyframeAnimation2;
        // Keys are compared by identity, and any other key returns without effect.
        if (t == DrawConstants.point) {
            baseKeyframeAnimation2 = this.sizeAnimation;
        } else if (t == DrawConstants.centerPoint) {
            baseKeyframeAnimation2 = this.centerKeyframeAnimation;
        } else if (t == DrawConstants.zero) {
            baseKeyframeAnimation2 = this.cornerRadiusAnimation;
        } else {
            return;
        }
        baseKeyframeAnimation2.setValueCallback(lottieValueCallback);
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which stays marked current until a value changes.
        if (this.hidden) {
            this.dirty = true;
            return this.path;
        }
        PointF size = this.sizeAnimation.getValueInternal();
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        BaseKeyframeAnimation2<?, Float> radiusAnimation = this.cornerRadiusAnimation;
        float radius = radiusAnimation == null ? 0.0f : ((FloatValue) radiusAnimation).getFloatValue();
        // The clamp stops arcs overlapping: a size of 100x40 gives half-extents 50 and 20, so a
        // radius of 30 is cut to 20 and the short sides become fully round.
        float min = Math.min(halfWidth, halfHeight);
        if (radius > min) {
            radius = min;
        }
        PointF position = this.centerKeyframeAnimation.getValueInternal();
        // The path starts on the right edge just below the top corner and runs down, then across
        // the bottom, up the left and across the top, with y growing downward. Each corner arc
        // sits in a 2r square box. With centre (0,0), size 100x40 and radius 10, it moves to
        // (50,-10), lines to (50,10), then arcs inside (30,0)-(50,20).
        this.path.moveTo(position.x + halfWidth, (position.y - halfHeight) + radius);
        this.path.lineTo(position.x + halfWidth, (position.y + halfHeight) - radius);
        // A zero radius skips every arc and gives sharp corners.
        if (radius > 0.0f) {
            this.rect.set((position.x + halfWidth) - (radius * 2.0f), (position.y + halfHeight) - (radius * 2.0f), position.x + halfWidth, position.y + halfHeight);
            this.path.arcTo(this.rect, 0.0f, 90.0f, false);
        }
        this.path.lineTo((position.x - halfWidth) + radius, position.y + halfHeight);
        if (radius > 0.0f) {
            this.rect.set(position.x - halfWidth, (position.y + halfHeight) - (radius * 2.0f), (position.x - halfWidth) + (radius * 2.0f), position.y + halfHeight);
            this.path.arcTo(this.rect, 90.0f, 90.0f, false);
        }
        this.path.lineTo(position.x - halfWidth, (position.y - halfHeight) + radius);
        if (radius > 0.0f) {
            this.rect.set(position.x - halfWidth, position.y - halfHeight, (position.x - halfWidth) + (radius * 2.0f), (position.y - halfHeight) + (radius * 2.0f));
            this.path.arcTo(this.rect, 180.0f, 90.0f, false);
        }
        this.path.lineTo((position.x + halfWidth) - radius, position.y - halfHeight);
        if (radius > 0.0f) {
            this.rect.set((position.x + halfWidth) - (radius * 2.0f), position.y - halfHeight, position.x + halfWidth, (position.y - halfHeight) + (radius * 2.0f));
            this.path.arcTo(this.rect, 270.0f, 90.0f, false);
        }
        this.path.close();
        // Trims are applied to the finished closed outline, just before it is cached.
        this.trimPath.applyItems(this.path);
        this.dirty = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        this.dirty = false;
        // Clearing the flag alone would not redraw, so the drawable is invalidated too.
        this.lottieDrawable.invalidateSelf();
    }
}
