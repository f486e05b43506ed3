/*
 * Builds one ContentGroup per call from the group's items, in list order, passing along the
 * group's name and hidden flag.
 */
package app.widget.core;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of shape items; on a layer it becomes a {@link ContentGroup} of the items' contents,
 * moved by the group's own transform item when it has one.
 */
public class ShapeGroupModel implements AnimationFactory {
    public final String name;
    public final List<AnimationFactory> items;
    public final boolean hidden;

    public ShapeGroupModel(String name, List<AnimationFactory> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        List<AnimationDrawable> contents = new ArrayList<>(items.size());
        AnimatableTransform transform = null;
        for (int i = 0; i < items.size(); i++) {
            AnimationFactory item = items.get(i);
            // A transform item is remembered and still asked for its content like any other item.
            // If there are several, the last one wins.
            if (item instanceof AnimatableTransform) {
                transform = (AnimatableTransform) item;
            }
            AnimationDrawable content = item.createAnimation(drawable, layer);
            // Items that produce no content are skipped, so the group may hold fewer contents than
            // items.
            if (content != null) {
                contents.add(content);
            }
        }
        return new ContentGroup(drawable, layer, name, hidden, contents, transform);
    }
}
