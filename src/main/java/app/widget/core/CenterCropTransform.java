/*
 * Glide bitmap transformation that scales and center-crops each image to the requested size. Its
 * cache identity comes from constants: ID_BYTES feeds the disk cache key, ID supplies the hash
 * code, and equals accepts any instance, so Glide caches results from every instance as one
 * transformation.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCropTransform extends BitmapTransformation {

    public static final String ID = StringDecoder.decode("");
    public static final byte[] ID_BYTES = StringDecoder.decode("").getBytes(Key.CHARSET);


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are interchangeable because the transform holds no per-instance
        // settings.
        return o instanceof CenterCropTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
