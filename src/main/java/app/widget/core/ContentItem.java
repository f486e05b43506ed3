/*
 * Holds a repeater's parsed settings (name, animated copy count, offset, per-copy transform and
 * hidden flag) and turns them into a ShapeRepeater for a given drawable and layer.
 */
package app.widget.core;

import com.airbnb.lottie.LottieDrawable;

/**
 * A repeater: draws the contents before it {@code copies} times, each copy stepped by the transform.
 */
public class ContentItem implements AnimationFactory {
    public final String name;
    public final ItemValue copies;
    public final ItemValue offset;
    public final AnimatableTransform transform;
    public final boolean hidden;

    public ContentItem(String name, ItemValue copies, ItemValue offset, AnimatableTransform transform, boolean hidden) {
        this.name = name;
        this.copies = copies;
        this.offset = offset;
        this.transform = transform;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // Builds a new ShapeRepeater on each call, handing it this object.
        return new ShapeRepeater(drawable, layer, this);
    }
}
