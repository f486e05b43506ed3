/*
 * Indicator drawer that paints the inherited rect with the inherited paint as a rounded rectangle
 * using the given corner radii.
 */
package app.widget.core;

import android.graphics.Canvas;

public class RoundRectDrawer extends IndicatorDrawer {
    public RoundRectDrawer(BorderParams params) {
        super(params);
    }

    @Override
    public void drawDots(Canvas canvas, float radiusX, float radiusY) {
        canvas.drawRoundRect(this.rect, radiusX, radiusY, this.paint);
    }
}
