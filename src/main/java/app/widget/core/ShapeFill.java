/*
 * Immutable description of a shape's fill: fill rule, color and opacity animations (either may be
 * null), and hidden and enabled flags. createAnimation turns it into drawable content.
 */
package app.widget.core;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements AnimationFactory {
    public final String name;
    public final boolean hidden;
    public final Path.FillType fillType;
    @Nullable
    public final IntegerAnimation color;
    @Nullable
    public final IntegerKeyframeAnimation opacity;
    public final boolean fillEnabled;

    public ShapeFill(String name, boolean hidden, Path.FillType fillType, @Nullable IntegerAnimation color, @Nullable IntegerKeyframeAnimation opacity, boolean fillEnabled) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.fillEnabled = fillEnabled;
    }

    @Override
    public AnimationDrawable createAnimation(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates a new ShapeFillContent for the given drawable and layer and passes
        // this description along.
        return new ShapeFillContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only the hidden flag follows the decoded prefix; name, fill type and animations are left
        // out.
        return StringDecoder.decodeString("") + hidden + '}';
    }
}
