/*
 * Supplies a cached Path for one shape in a Lottie layer. The constructor registers the shape's
 * keyframe animation with the layer and subscribes to it. connect also subscribes to sibling trim
 * paths of type SIMULTANEOUSLY. Any change from either source clears isPathValid and invalidates
 * the drawable. The next getPath then rebuilds the path from the current animation value.
 */
package app.widget.core;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class ShapePathContent implements PathProvider, BaseKeyframeAnimation2.AnimationListener {
    public final BaseKeyframeAnimation2<?, Path> animation;
    public final boolean hidden;
    /**
     * This starts false, so the first getPath builds the path, and onValueChanged clears it again.
     */
    public boolean isPathValid;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final Path path = new Path();
    public CompoundTrimPathContent trimPathContent = new CompoundTrimPathContent();

    public ShapePathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeContentSpec shapeSpec) {
        this.name = shapeSpec.name;
        this.hidden = shapeSpec.hidden;
        this.lottieDrawable = lottieDrawable;
        BaseKeyframeAnimation2<?, Path> shapeAnimation = shapeSpec.shape.createAnimation();
        this.animation = shapeAnimation;
        // Adding the animation to the layer lets layer progress drive the shape's value.
        baseLayer.addAnimation(shapeAnimation);
        shapeAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        this.isPathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void connect(List<AnimationDrawable> contents, List<AnimationDrawable> otherContents) {
        for (int i = 0; i < contents.size(); i++) {
            AnimationDrawable namedNode = contents.get(i);
            // Only TrimPathContent items are kept, and otherContents is not read.
            if (namedNode instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) namedNode;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPathContent.items.add(trimPath);
                    // Subscribing makes a trim change invalidate the cached path as well.
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.isPathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path and never reads the animation.
        if (this.hidden) {
            this.isPathValid = true;
            return this.path;
        }
        this.path.set(this.animation.getValueInternal());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        // Because Path.set copies the animated value, the trims change only this cached path.
        this.trimPathContent.applyItems(this.path);
        this.isPathValid = true;
        return this.path;
    }
}
