/*
 * Holds a gradient as parallel arrays of stop positions and color ints, storing the array
 * references exactly as they are passed in.
 */
package app.widget.core;

public class GradientColors {
    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
