/*
 * An ImageView that draws bitmap drawables with rounded corners; other drawables fall back to the
 * normal ImageView drawing. The radius comes from a styleable attribute with a default of 5 and is
 * passed through AppUtils.pxToDp. Each onDraw builds a rounded copy of the bitmap and then scales
 * it into the view bounds.
 */
package com.dl.niuniu.small.widget.setting.ui;

import app.widget.core.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dl.niuniu.small.R;

@SuppressLint("AppCompatCustomView")
public class RoundRectImageView extends ImageView {
    /**
     * Turns on anti-aliasing and bitmap filtering for the final scaled draw.
     */
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * The same Paint is used for masking and for the final draw, so it is reset between the two.
     */
    public Paint paint = new Paint();
    /**
     * 圆角
     */
    public int radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A null array from obtainStyledAttributes falls back to the same default of 5 before
        // conversion.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.app_setting_round_rect_image);
        if (null == typedArray) {
            radius = AppUtils.pxToDp(getContext(), 5);
        } else {
            radius = typedArray.getInt(R.styleable.app_setting_round_rect_image_radius, 5);
            radius = AppUtils.pxToDp(getContext(), radius);
        }
        if (null != typedArray) {
            typedArray.recycle();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // 图片圆角化
            Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas roundCanvas = new Canvas(roundBitmap);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            roundCanvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            roundCanvas.drawRoundRect(rectF, radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            roundCanvas.drawBitmap(bitmap, rect, rect, paint);

            Rect rectLoad = new Rect(0, 0, roundBitmap.getWidth(), roundBitmap.getHeight());
            Rect rectDraw = new Rect(0, 0, getWidth(), getHeight());

            // reset drops the SRC_IN transfer mode and colour, so the final draw composites
            // normally.
            paint.reset();

            canvas.setDrawFilter(drawFilter);
            // The rounded copy is scaled into the whole view rectangle.
            canvas.drawBitmap(roundBitmap, rectLoad, rectDraw, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
