/*
 * Draws the shape content that comes before it in a group several times, placing each copy with
 * TransformAnimation at index i plus offset and fading it between the start and end opacity. visit
 * must run first: it pulls the preceding contents out of the iterator into its own ContentGroup.
 * applyToCanvas, computeBounds, connect and getPath then use that group without a null check.
 * copies, offset and the transform are registered with the layer at construction and call
 * onValueChanged, which invalidates the drawable.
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
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class ShapeRepeater implements ShapeContent, PathProvider, IteratorVisitor, BaseKeyframeAnimation2.AnimationListener, AdInteractionCallback {
    
    public final LottieDrawable drawable;
    public final BaseLayer baseLayer;
    public final String name;
    public final boolean hidden;
    public final BaseKeyframeAnimation2<Float, Float> copies;
    public final BaseKeyframeAnimation2<Float, Float> offset;
    public final TransformAnimation transform;

    /**
     * Reused on every call; getPath returns this same Path, so its content is replaced by the next
     * call.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();

    public ContentGroup contentGroup;

    public ShapeRepeater(
            LottieDrawable lottieDrawable,
            BaseLayer baseLayer,
            ContentItem repeater) {
        drawable = lottieDrawable;
        this.baseLayer = baseLayer;
        name = repeater.name;
        hidden = repeater.hidden;
        copies = repeater.copies.createAnimation();
        baseLayer.addAnimation(copies);
        copies.listeners.add(this);

        offset = repeater.offset.createAnimation();
        baseLayer.addAnimation(offset);
        offset.listeners.add(this);

        // A null transform throws NullPointerException, and by then copies and offset are already
        // registered with the layer.
        if (repeater.transform == null) {
            throw new NullPointerException();
        }
        transform = new TransformAnimation(repeater.transform);
        transform.addAnimationsToLayer(baseLayer);
        transform.addListener(this);
    }

    @Override
    public void applyToCanvas(Canvas parent, Matrix parentMatrix, int alpha) {
        float copyCount = copies.getValueInternal();
        float offset = this.offset.getValueInternal();

        // Opacity values are in percent, so 100 becomes 1.0.
        float startOpacity = transform.getStartOpacity().getValueInternal() / 100f;
        float endOpacity = transform.getEndOpacity().getValueInternal() / 100f;

        // Render the original content the requested number of times.
        for (int i = (int) copyCount - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrix(i + offset));
            // With alpha 255, start 1.0, end 0.0 and three copies, copy 2 gets 85 and copy 0 keeps
            // 255.
            int newAlpha = (int) (alpha * MiscUtils.lerp(startOpacity, endOpacity, i / copyCount));
            contentGroup.applyToCanvas(parent, matrix, newAlpha);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath,
            int depth,
            List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contentGroup.computeBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        // Transform properties are handled first; otherwise FOUR_F sets the copies callback,
        // FIVE_F sets the offset callback, and any other property is ignored.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == DrawConstants.FOUR_F) {
            copies.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == DrawConstants.FIVE_F) {
            offset.setValueCallback((LottieValueCallback<Float>) callback);
        }
    }

    @Override
    public void connect(List<AnimationDrawable> contentsBefore, List<AnimationDrawable> contentsAfter) {
        contentGroup.connect(contentsBefore, contentsAfter);
    }

    @Override
    public void visit(ListIterator<AnimationDrawable> iterator) {
        // Runs once: after the group is built, later visits return at once.
        if (contentGroup != null) {
            return;
        }

        // Going backwards, advance the iterator until you get to the original repeater.
        // All of the content before the repeater needs to be added to the content group.
        while (iterator.hasPrevious()) {
            if (iterator.previous() == this) {
                break;
            }
        }

        // Every content before this repeater is removed from the outer list and owned by the new
        // group, so it is drawn only through the repeater.
        List<AnimationDrawable> contentsBefore = new ArrayList<>();
        while (iterator.hasPrevious()) {
            contentsBefore.add(iterator.previous());
            iterator.remove();
        }
        // contentsBefore is in bottom -> top order but contents are added in top -> bottom order
        // so the list needs to be reversed.
        Collections.reverse(contentsBefore);

        contentGroup = new ContentGroup(drawable, baseLayer, StringDecoder.decodeString(""), hidden, contentsBefore, null);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // Unlike applyToCanvas, this adds the copies with only the repeater transform and no
        // parent matrix.
        Path contentPath = contentGroup.getPath();

        path.reset();
        float copyCount = copies.getValueInternal();
        float offset = this.offset.getValueInternal();
        for (int i = (int) copyCount - 1; i >= 0; i--) {
            matrix.set(transform.getMatrix(i + offset));
            path.addPath(contentPath, matrix);
        }

        return path;
    }
}
