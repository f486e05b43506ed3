/*
 * Holds one parsed layer's name, transform and solid size and color, and renders them as indented
 * text.
 */
package app.widget.core;

import java.util.Locale;

/**
 * One layer of a composition as parsed: its name, transform and, for a solid layer, size and color.
 */
public class Layer {
    public final String name;
    public final AnimatableTransform transform;
    public final int solidWidth;
    public final int solidHeight;
    public final int solidColor;

    public Layer(String name, AnimatableTransform transform, int solidWidth, int solidHeight, int solidColor) {
        this.name = name;
        this.transform = transform;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.solidColor = solidColor;
    }

    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(name).append('\n');
        // Only a layer with both dimensions non-zero gets the second line. For example, 100, 50
        // and color 0xFF0000FF print "100x50 FF0000FF" one tab deeper than the name.
        if (solidWidth != 0 && solidHeight != 0) {
            sb.append(prefix).append('\t').append(String.format(Locale.US, "%dx%d %X", solidWidth, solidHeight, solidColor)).append('\n');
        }
        return sb.toString();
    }
}
