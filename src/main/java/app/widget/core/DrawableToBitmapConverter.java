/*
 * Resolves the drawable's current frame and picks a bitmap source by type. The chosen bitmap is
 * wrapped in a Glide BitmapResource, whose pool decides what happens on recycle. Only bitmaps
 * drawn here go back to the caller's pool.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.util.concurrent.locks.Lock;

/**
 * Turns a drawable into a bitmap resource: a BitmapDrawable gives its own bitmap (never put back
 * into the pool), any other still drawable is drawn onto a pooled bitmap; animations give none.
 */
public final class DrawableToBitmapConverter {
    /**
     * Drops every bitmap handed to put, so recycling a BitmapDrawable's own bitmap leaves it
     * intact.
     */
    public static final BitmapPool NO_RECYCLE_BITMAP_POOL = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };

    @Nullable
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent picks the state shown now, such as a StateListDrawable's selected child.
        drawable = drawable.getCurrent();
        Bitmap result = null;
        boolean isRecycleable = false;
        if (drawable instanceof BitmapDrawable) {
            result = ((BitmapDrawable) drawable).getBitmap();
        } else if (!(drawable instanceof Animatable)) {
            result = drawToBitmap(bitmapPool, drawable, width, height);
            isRecycleable = true;
        }
        // An Animatable, or a drawable that could not be sized, leaves result null, and obtain
        // then gives null.
        return BitmapResource.obtain(result, isRecycleable ? bitmapPool : NO_RECYCLE_BITMAP_POOL);
    }

    @Nullable
    private static Bitmap drawToBitmap(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // Integer.MIN_VALUE asks for the original size, which a drawable without one cannot give
        if ((width == Integer.MIN_VALUE && drawable.getIntrinsicWidth() <= 0)
                || (height == Integer.MIN_VALUE && drawable.getIntrinsicHeight() <= 0)) {
            return null;
        }
        // Intrinsic size wins over the request: an intrinsic size of 48 by -1 with a request of
        // 200x100 draws at 48x100.
        int targetWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int targetHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // Glide's shared drawable lock is taken before the pool get and released in finally, so
        // drawing here does not overlap Glide's own locked drawing.
        Lock lock = TransformationUtils.getBitmapDrawableLock();
        lock.lock();
        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            // Detaches the bitmap from the canvas before the bitmap is returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        return result;
    }
}
