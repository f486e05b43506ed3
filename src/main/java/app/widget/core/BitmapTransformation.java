/*
 * Adapts Glide's Transformation so subclasses only implement transformBitmap on a plain Bitmap.
 * transform validates the requested size, swaps Integer.MIN_VALUE for the source dimension, gets
 * the app's Glide bitmap pool and wraps any new bitmap in a pooled resource.
 */
package app.widget.core;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public abstract Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        if (Util.isValidDimensions(outWidth, outHeight)) {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = (Bitmap) resource.get();
            // Integer.MIN_VALUE passes the validity check and means keep the source size. For
            // example, a 200x100 source asked for MIN_VALUE width gets width 200.
            if (outWidth == Integer.MIN_VALUE) {
                outWidth = toTransform.getWidth();
            }
            if (outHeight == Integer.MIN_VALUE) {
                outHeight = toTransform.getHeight();
            }
            Bitmap transformed = transformBitmap(bitmapPool, toTransform, outWidth, outHeight);
            // Handing back the same resource when the bitmap is unchanged avoids wrapping one
            // bitmap in two pooled resources.
            if (toTransform.equals(transformed)) {
                return resource;
            } else {
                return BitmapResource.obtain(transformed, bitmapPool);
            }
        } else {
            // Reached for sizes that are neither positive nor Integer.MIN_VALUE.
            throw new IllegalArgumentException(StringDecoder.decode("") + outWidth
                    + StringDecoder.decode("") + outHeight
                    + StringDecoder.decode(""));
        }
    }
}
