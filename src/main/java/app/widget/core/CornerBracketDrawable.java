/*
 * Draws a thin rectangle with thicker bracket marks at its four corners, sized from a dp value
 * converted to pixels with the context's display density. setBounds grows the given bounds outward
 * by half the converted corner size on every side, and draw insets by that same half. As a result,
 * the thin rectangle lands exactly on the bounds the caller passed in, and the brackets sit on its
 * corners. Alpha and color filter calls are ignored.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CornerBracketDrawable extends Drawable {
    /**
     * Corner size in dp; at density 2 it becomes 100 px, so setBounds and draw each apply a 50 px
     * half-offset.
     */
    public int cornerSize = 50;

    public Paint cornerPaint = new Paint();
    public Paint borderPaint = new Paint();
    public Context context;


    public CornerBracketDrawable(Context context) {
        // setColor below replaces this ARGB value, so the paint ends up opaque white.
        cornerPaint.setARGB(200, 50, 50, 50);
        cornerPaint.setStrokeWidth(1f);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(Color.WHITE);

        borderPaint.setARGB(200, 50, 50, 50);
        // The 3.5f offsets in draw are half this 7 px width: they extend a bracket's arm so the
        // perpendicular strokes meet flush at the outer corner.
        borderPaint.setStrokeWidth(7f);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        this.context = context;
    }

    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5, truncated to 138.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        final int left = getBounds().left;
        final int top = getBounds().top;
        final int right = getBounds().right;
        final int bottom = getBounds().bottom;

        // 画 rect
        Rect rect = new Rect(left + dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2, right - dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2);
        // Drawn with the 1 px paint, this outline traces exactly the rectangle that was passed to
        // setBounds.
        canvas.drawRect(rect, cornerPaint);

        // 左上角
        canvas.drawLine(left + dpToPx(context,cornerSize)/2 - 3.5f, top + dpToPx(context,cornerSize)/2, left + dpToPx(context,cornerSize) - 8f, top + dpToPx(context,cornerSize)/2, borderPaint);
        canvas.drawLine(left + dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2, left + dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2 + 30, borderPaint);

        // 右上角
        canvas.drawLine(right - dpToPx(context,cornerSize) + 8f, top + dpToPx(context,cornerSize)/2, right - dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2, borderPaint);
        canvas.drawLine(right - dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2 - 3.5f, right - dpToPx(context,cornerSize)/2, top + dpToPx(context,cornerSize)/2 + 30, borderPaint);

        // 左下角
        canvas.drawLine(left + dpToPx(context,cornerSize)/2 - 3.5f, bottom - dpToPx(context,cornerSize)/2, left + dpToPx(context,cornerSize) - 8f, bottom - dpToPx(context,cornerSize)/2, borderPaint);
        canvas.drawLine(left + dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2, left + dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2 -30f, borderPaint);

        // 右下角
        canvas.drawLine(right - dpToPx(context,cornerSize) + 8f, bottom - dpToPx(context,cornerSize)/2, right - dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2, borderPaint);
        canvas.drawLine(right - dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2 - 30f, right - dpToPx(context,cornerSize)/2, bottom - dpToPx(context,cornerSize)/2 + 3.5f, borderPaint);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }


    @Override
    public void setBounds(Rect bounds) {
        // getBounds() afterwards returns the grown rectangle, not the one passed in: with a 100 px
        // size, (0, 0, 200, 200) is stored as (-50, -50, 250, 250).
        super.setBounds(new Rect(bounds.left - dpToPx(context,cornerSize)/2, bounds.top - dpToPx(context,cornerSize)/2, bounds.right + dpToPx(context,cornerSize)/2, bounds.bottom + dpToPx(context,cornerSize)/2));
    }
}
