/*
 * Builds the outline path of an animated ellipse for Lottie drawing. The constructor registers the
 * size and position animations with the layer and subscribes to both. When either of them, or a
 * connected trim path, changes, onValueChanged marks the cached path stale and invalidates the
 * drawable, and the next getPath rebuilds it. connect collects sibling trim paths that trim
 * simultaneously, and getPath applies them to each rebuilt outline.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathProvider, BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback {
    public final EllipseShape ellipseData;
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, PointF> sizeAnimation;
    public final Path path = new Path();
    /**
     * Holds the simultaneous trim paths found by connect; they are applied to every rebuilt path.
     */
    public CompoundTrimPathContent pathAccumulator = new CompoundTrimPathContent();
    public final String name;
    /**
     * False until getPath builds the path and cleared again by onValueChanged; while it is true,
     * getPath returns the cached path without recomputing it.
     */
    public boolean pathValid;

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, EllipseShape ellipseShape) {
        this.name = ellipseShape.name;
        this.drawable = lottieDrawable;
        BaseKeyframeAnimation2<?, PointF> sizeAnim = ellipseShape.size.getAnimation();
        this.sizeAnimation = sizeAnim;
        BaseKeyframeAnimation2<?, PointF> positionAnim = ellipseShape.position.getAnimation();
        this.positionAnimation = positionAnim;
        this.ellipseData = ellipseShape;
        baseLayer.addAnimation(sizeAnim);
        baseLayer.addAnimation(positionAnim);
        sizeAnim.listeners.add(this);
        positionAnim.listeners.add(this);
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden ellipse yields an empty path, which is still cached as valid.
        if (this.ellipseData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF value2 = this.sizeAnimation.getValueInternal();
        // Size is the full width and height, so halving gives the radii. For example, size (100,
        // 60) gives radii 50 and 30 and control offsets of about 27.6 and 16.6.
        float f = value2.x / 2.0f;
        float f2 = value2.y / 2.0f;
        // Bezier control point offsets approximating a quarter ellipse
        float f3 = f * 0.55228f;
        float f4 = 0.55228f * f2;
        this.path.reset();
        // Both branches start at the top point (0, -ry) and draw four quarter arcs. The normal
        // order goes right, bottom, left, while reversed goes left, bottom, right, which flips the
        // winding direction.
        if (this.ellipseData.reversed) {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(0.0f - f3, -f2, -f, 0.0f - f4, -f, 0.0f);
            this.path.cubicTo(-f, f4 + 0.0f, 0.0f - f3, f2, 0.0f, f2);
            this.path.cubicTo(f3 + 0.0f, f2, f, f4 + 0.0f, f, 0.0f);
            this.path.cubicTo(f, 0.0f - f4, f3 + 0.0f, -f2, 0.0f, -f2);
        } else {
            this.path.moveTo(0.0f, -f2);
            this.path.cubicTo(f3 + 0.0f, -f2, f, 0.0f - f4, f, 0.0f);
            this.path.cubicTo(f, f4 + 0.0f, f3 + 0.0f, f2, 0.0f, f2);
            this.path.cubicTo(0.0f - f3, f2, -f, f4 + 0.0f, -f, 0.0f);
            this.path.cubicTo(-f, 0.0f - f4, 0.0f - f3, -f2, 0.0f, -f2);
        }
        PointF value3 = this.positionAnimation.getValueInternal();
        // Arcs are built around the origin and then shifted so that the position value becomes the
        // centre.
        this.path.offset(value3.x, value3.y);
        this.path.close();
        this.pathAccumulator.applyItems(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void connect(List<AnimationDrawable> list, List<AnimationDrawable> list2) {
        for (int i = 0; i < list.size(); i++) {
            AnimationDrawable namedNode = list.get(i);
            if (namedNode instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) namedNode;
                if (trimPathContent.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.pathAccumulator.items.add(trimPathContent);
                    trimPathContent.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        MiscUtils.resolveKeyPath(keyPath, i, list, keyPath2, this);
    }

    @Override
    public <T> void addValueCallback(T t, @Nullable LottieValueCallback<T> lottieValueCallback) {
        BaseKeyframeAnimation2<?, PointF> baseKeyframeAnimation2;
        if (t == DrawConstants.controlPoint) {
            baseKeyframeAnimation2 = this.sizeAnimation;
        } else if (t != DrawConstants.centerPoint) {
            return;
        } else {
            baseKeyframeAnimation2 = this.positionAnimation;
        }
        baseKeyframeAnimation2.setValueCallback((LottieValueCallback<PointF>) lottieValueCallback);
    }

    @Override
    public String getName() {
        return this.name;
    }
}
