/*
 * Immutable description of a named, indexed shape path inside an animation layer. It builds the
 * drawable path content for a given drawable and layer.
 */
package app.widget.core;

import com.airbnb.lottie.LottieDrawable;

public class ShapeContentSpec implements AnimationFactory {
    public final String name;
    public final int index;
    public final PathKeyframeAnimationFactory shape;
    public final boolean hidden;

    public ShapeContentSpec(String name, int index, PathKeyframeAnimationFactory shape, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shape;
        this.hidden = hidden;
    }


    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates a new content object that holds a reference to this spec.
        return new ShapePathContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ConfigDecoder.decode(""));
        StringBuilderUtil.appendString(builder, this.name, "");
        // The index is appended raw after the name, and a closing brace ends the text.
        builder.append(this.index);
        builder.append('}');
        return builder.toString();
    }
}
