/*
 * Draws an ImageView with its four corners rounded. draw renders the normal image into an
 * offscreen bitmap, erases each corner region outside a quarter-ellipse with a DST_OUT paint, then
 * copies the result onto the real canvas. The radii start as dp and are scaled to pixels in
 * initPaints, which every constructor calls.
 */
package com.sdk.globals.payment.ui.ve;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundRectImageView extends ImageView {
    public Paint cornerPaint;
    public Paint bitmapPaint;
    /**
     * Holds dp until initPaints runs and px afterwards; a second initPaints call would scale it
     * again.
     */
    public int cornerRadiusX = 10;
    public int cornerRadiusY = 10;

    public RoundRectImageView(Context context) {
        super(context);
        initPaints(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @SuppressLint("Recycle")
    public final void initPaints(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 将 dp 转换为 px
        cornerRadiusX = (int) (cornerRadiusX * density);
        cornerRadiusY = (int) (cornerRadiusY * density);

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever this paint draws, so its colour never shows.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // 创建一个新的 Bitmap，并在上面绘制 ImageView 的内容
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.draw(bitmapCanvas);

        // 绘制左上角圆角部分
        Path path = new Path();
        // Each path traces the corner square and returns along the arc, so only the sliver between
        // corner and curve is erased. Starting at -90 (the oval's top point, (rx, 0)) and sweeping
        // -90 ends at its left point (0, ry); with a radius of 20 the oval is (0, 0, 40, 40).
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        path.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // 绘制右上角圆角部分
        path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        // The arc goes from the oval's top point (w - rx, 0), sweeping +90 to its right point (w,
        // ry).
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), cornerRadiusY * 2), -90, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // 绘制左下角圆角部分
        path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        // The arc goes from the bottom point (rx, h), sweeping +90 to the left point (0, h - ry).
        path.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, cornerRadiusX * 2, getHeight()), 90, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // 绘制右下角圆角部分
        path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        // The arc goes from the right point (w, h - ry), sweeping +90 to the bottom point (w - rx,
        // h).
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        bitmapCanvas.drawPath(path, cornerPaint);

        // 将处理后的 Bitmap 绘制到传入的画布上
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }
}
