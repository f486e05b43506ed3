/*
 * Makes a list of animated contents act as one shape under an optional transform. The constructor
 * hooks the transform into the layer and lets path-consuming contents walk the list. connect gives
 * each child the contents before and after it. Draw, bounds and path calls walk the list from last
 * to first. The matrix, path and rect fields are scratch space that each call overwrites, so use a
 * result before the next call.
 */
package app.widget.core;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of shape contents under one optional transform: draws them bottom to top and joins their paths.
 */
public class ContentGroup implements ShapeContent, PathProvider, BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback {
    /**
     * Scratch matrix shared by getPath, applyToCanvas and computeBounds; each call overwrites it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * getPath returns this same object every time, so its contents change on the next call.
     */
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String name;
    public final boolean hidden;
    public final List<AnimationDrawable> contents;
    public final LottieDrawable drawable;
    @Nullable
    public List<PathProvider> pathContents;
    @Nullable
    public TransformAnimation transformAnimation;

    public ContentGroup(LottieDrawable drawable, BaseLayer layer, String name, boolean hidden,
                        List<AnimationDrawable> contents, @Nullable AnimatableTransform transform) {
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        this.contents = contents;
        if (transform != null) {
            transformAnimation = new TransformAnimation(transform);
            // Registering with the layer lets the layer drive the transform keyframes; the
            // listener then triggers redraws.
            transformAnimation.addAnimationsToLayer(layer);
            transformAnimation.addListener(this);
        }

        // Contents such as repeaters and merge paths take in the contents before them.
        List<IteratorVisitor> visitors = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contents.get(i);
            if (content instanceof IteratorVisitor) {
                visitors.add((IteratorVisitor) content);
            }
        }
        for (int i = visitors.size() - 1; i >= 0; i--) {
            // Each visitor gets an iterator placed at the end of the list, so it can walk
            // backwards over the contents before it.
            visitors.get(i).visit(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void connect(List<AnimationDrawable> contentsBefore, List<AnimationDrawable> contentsAfter) {
        // Starts with the outer contents before the group; each child is appended after it is
        // connected, so earlier-indexed children see higher-indexed siblings as before them.
        List<AnimationDrawable> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contents.get(i);
            // Child i gets a live view of siblings 0..i-1 as its after list. With three children,
            // child 0 gets an empty after list and outer plus children 2 and 1 as before.
            content.connect(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    public List<PathProvider> getPathList() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                AnimationDrawable content = contents.get(i);
                if (content instanceof PathProvider) {
                    pathContents.add((PathProvider) content);
                }
            }
        }
        return pathContents;
    }

    @Override
    public Path getPath() {
        // Reset first so a group without a transform uses identity, not the previous call's
        // matrix.
        matrix.reset();
        if (transformAnimation != null) {
            matrix.set(transformAnimation.getMatrix());
        }
        path.reset();
        if (hidden) {
            return path;
        }
        // Children are mapped through the group matrix only; the parent matrix is not applied
        // here.
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contents.get(i);
            if (content instanceof PathProvider) {
                path.addPath(((PathProvider) content).getPath(), matrix);
            }
        }
        return path;
    }

    @Override
    public void applyToCanvas(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        // preConcat makes the group matrix parent times transform, so the transform acts in the
        // parent's space.
        matrix.set(parentMatrix);
        int alpha = parentAlpha;
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
            BaseKeyframeAnimation2<Integer, Integer> opacity = transformAnimation.getOpacity();
            int opacityValue = opacity == null ? 100 : opacity.getValueInternal();
            // Opacity is a percent and alpha is 0..255, and the result is truncated. Opacity 50
            // with parent 255 gives 0.5*1.0*255 = 127.
            alpha = (int) ((opacityValue / 100f * parentAlpha / 255f) * 255);
        }
        // Drawn from the last child to the first, so earlier children end up on top.
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contents.get(i);
            if (content instanceof ShapeContent) {
                ((ShapeContent) content).applyToCanvas(canvas, matrix, alpha);
            }
        }
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transformAnimation != null) {
            matrix.preConcat(transformAnimation.getMatrix());
        }
        // outBounds is only grown by union and never cleared here, so the caller sets its starting
        // value.
        rect.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationDrawable content = contents.get(i);
            if (content instanceof ShapeContent) {
                ((ShapeContent) content).computeBounds(rect, matrix, applyParents);
                outBounds.union(rect);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Only the group transform takes value callbacks; without a transform the call does
        // nothing.
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(property, callback);
        }
    }
}
