/*
 * Holds parsed trim-path settings, which createAnimation turns into a new TrimPathContent for each
 * layer that uses them.
 */
package app.widget.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

/**
 * A trim of the paths in a shape group: start, end and offset, applied together or one path after another.
 */
public class TrimPathModel implements AnimationFactory {
    public final String name;
    public final ShapeTrimPath.Type type;
    public final ItemValue start;
    public final ItemValue end;
    public final ItemValue offset;
    public final boolean hidden;

    public TrimPathModel(String name, ShapeTrimPath.Type type, ItemValue start, ItemValue end, ItemValue offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        TrimPathContent content = new TrimPathContent();
        content.name = name;
        content.hidden = hidden;
        content.type = type;
        // start, end and offset must all be set. Each call creates new animations, so two contents
        // never share progress.
        content.start = start.createAnimation();
        content.end = end.createAnimation();
        content.offset = offset.createAnimation();
        // Adding the animations to the layer makes them advance with its frames. Registering the
        // content as their listener then turns each value change into one onValueChanged call on
        // the content.
        layer.addAnimation(content.start);
        layer.addAnimation(content.end);
        layer.addAnimation(content.offset);
        content.start.listeners.add(content);
        content.end.listeners.add(content);
        content.offset.listeners.add(content);
        return content;
    }
}
