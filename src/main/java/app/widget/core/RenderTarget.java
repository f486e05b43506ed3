/*
 * Base class of indicator painters. The constructor measures from the border params, and
 * subclasses draw with the shared anti-aliased paint and the reusable rectangle.
 */
package app.widget.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws an indicator from its {@link BorderParams}: {@link #width} is the wider of the selected and
 * normal slider widths, {@link #dotWidth} the narrower.
 */
public abstract class RenderTarget {
    public final BorderParams params;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float width;
    public float dotWidth;

    public RenderTarget(BorderParams params) {
        this.params = params;
        // Measuring in the constructor means width and dotWidth are ready before the first draw.
        measure();
    }

    /**
     * Call this again after the params change. Example: topWidth 20 and bottomWidth 8 give width
     * 20 and dotWidth 8, and swapping the two values gives the same result.
     */
    public void measure() {
        width = Math.max(params.topWidth, params.bottomWidth);
        dotWidth = Math.min(params.topWidth, params.bottomWidth);
    }

    public abstract void draw(Canvas canvas);

    /** The size an indicator measures itself to. */
    public static class RenderItem {
        public int width;
        public int height;

        public RenderItem(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
