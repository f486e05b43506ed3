/*
 * Contract for animated content that reports its bounds through a Matrix and draws on a Canvas
 * with alpha.
 */
package app.widget.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeContent extends AnimationDrawable {
    void computeBounds(RectF outBounds, Matrix boundsMatrix, boolean applyParents);
    void applyToCanvas(Canvas canvas, Matrix matrix, int alpha);
}
