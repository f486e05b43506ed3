/*
 * Declares drawing onto a Canvas and creating render items from two ints.
 */
package app.widget.core;

import android.graphics.Canvas;

public interface CanvasRenderer {
    void draw(Canvas canvas);

    RenderTarget.RenderItem createRenderItem(int i, int i2);
}
