/*
 * Shows an image centred in the view with a draggable crop frame over it and cuts the matching
 * part out of the source bitmap. layoutFrame fits the image and centres the frame, and laidOut
 * records whether that result is current. onDraw and getCropImage relayout when it is stale.
 * Dragging moves the frame within the image and redraws without relayout, while an external
 * invalidate or a size change recentres it.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片：图片居中显示，上面一个可拖动的裁剪框（maxWidth x maxHeight，autoFit 时缩放到图片内），
 * getCropImage() 取出框内的那一块原图。
 */
public class CropImageView extends View {
    /**
     * layoutFrame measures bitmap while onDraw draws drawable, so both must be set and show the
     * same image for the crop to match what is seen.
     */
    public Bitmap bitmap;
    public Drawable drawable;
    /**
     * Frame size in view pixels. A value of 0 or less means the full scaled image width or height.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * When true, the frame is always scaled to fit inside the image at its own aspect ratio, even
     * when that enlarges it.
     */
    public boolean autoFit;

    private final RectF imageRect = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float lastX;
    private float lastY;
    /**
     * False means imageRect and frame are stale and must be recomputed before drawing or cropping.
     */
    private boolean laidOut;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    /**
     * Example: a 1000x800 view with a 2000x1000 bitmap gives scale 0.5 and a 1000x500 imageRect
     * from top 150. A 600x600 maximum is too tall, so fit = min(1000/600, 500/600) ≈ 0.833 and the
     * frame becomes 500x500, centred on the image.
     */
    private void layoutFrame() {
        int w = getWidth();
        int h = getHeight();
        // Returning leaves laidOut false, so the next draw or crop tries again once the size and
        // images exist.
        if (w == 0 || h == 0 || drawable == null || bitmap == null) {
            return;
        }
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale;
        float ih = bitmap.getHeight() * scale;
        imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f);
        float fw = maxWidth > 0 ? maxWidth : iw;
        float fh = maxHeight > 0 ? maxHeight : ih;
        if (autoFit || fw > iw || fh > ih) {
            float fit = Math.min(iw / fw, ih / fh);
            fw *= fit;
            fh *= fit;
        }
        frame.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
                imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
        laidOut = true;
    }

    @Override
    public void invalidate() {
        // Any outside invalidate, for example after setting a new bitmap or maximum size, forces a
        // relayout that also recentres the frame and drops the user's drag.
        laidOut = false;
        super.invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs a new imageRect, so the next draw relays out and recentres the frame.
        laidOut = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null) {
            return;
        }
        if (!laidOut) {
            layoutFrame();
        }
        drawable.setBounds((int) imageRect.left, (int) imageRect.top, (int) imageRect.right, (int) imageRect.bottom);
        drawable.draw(canvas);
        // Four bands shade the image outside the frame: above and below across the full image
        // width, then left and right only between the frame's top and bottom, so no area is shaded
        // twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, shadePaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                // The move is clamped so the frame stays inside imageRect. For example, with
                // frame.left at 100 and imageRect.left at 0, a dx of -150 becomes -100.
                dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
                dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
                frame.offset(dx, dy);
                // The last position follows the finger even when the move was clamped, so moving
                // back shifts the frame at once.
                lastX = event.getX();
                lastY = event.getY();
                // The parent's invalidate is used because this class's override would clear
                // laidOut and undo the drag on the next draw.
                super.invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 裁剪框内的原图部分 */
    public Bitmap getCropImage() {
        // Maps the frame from view coordinates back to bitmap pixels. For a 2000-pixel-wide bitmap
        // shown 1000 wide, scale is 2, so a frame left 250 past the image edge becomes source
        // column 500.
        if (bitmap == null) {
            return null;
        }
        if (!laidOut) {
            layoutFrame();
        }
        // If layout still can't happen (view not measured, or drawable missing), the whole bitmap
        // is returned uncropped.
        if (!laidOut || imageRect.width() == 0) {
            return bitmap;
        }
        // The width ratio serves both axes because layoutFrame scales the image uniformly.
        float scale = bitmap.getWidth() / imageRect.width();
        Rect src = new Rect(
                Math.round((frame.left - imageRect.left) * scale),
                Math.round((frame.top - imageRect.top) * scale),
                Math.round((frame.right - imageRect.left) * scale),
                Math.round((frame.bottom - imageRect.top) * scale));
        // Rounding can push an edge a pixel past the bitmap, and intersect trims src to the bitmap
        // before createBitmap reads it.
        src.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
    }
}
