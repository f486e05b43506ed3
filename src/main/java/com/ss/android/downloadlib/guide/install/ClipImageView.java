/*
 * setRoundRadius stores the radius and requests a redraw. onDraw then clips the canvas to a
 * rounded rectangle the size of the view before the ImageView draws its content. The path and rect
 * are reused on every draw instead of being allocated each time.
 */
package com.ss.android.downloadlib.guide.install;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a rounded rectangle of the given corner radius (the compliance dialog's app icon). */
public class ClipImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int roundRadius;

    public ClipImageView(Context context) {
        super(context);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        // Redraws so the new radius takes effect at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping, and the image draws with square corners.
        if (roundRadius > 0) {
            clipPath.reset();
            // Bounds are taken from the current width and height on each draw, so a resized view
            // is clipped to its new size.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(bounds, roundRadius, roundRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
