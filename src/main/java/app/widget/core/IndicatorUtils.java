/*
 * Pure arithmetic on its arguments, with no state.
 */
package app.widget.core;

/**
 * Positions of an indicator's sliders.
 */
public final class IndicatorUtils {

    /** Center x of the slider at {@code index}: half the widest slider, then one normal slider and gap per step. */
    public static float calcCenter(BorderParams params, float maxWidth, int index) {
        // Example: maxWidth 20, topWidth 8, strokeWidth 4 and index 2 give 10 + 12 × 2 = 34.
        return maxWidth / 2 + (params.topWidth + params.strokeWidth) * index;
    }
}
