/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource for Glide, using the Resources
 * given at construction.
 */
package app.widget.core;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapDrawableTranscoder implements ResourceCodec<Bitmap, BitmapDrawable> {
    public final Resources resources;

    public BitmapDrawableTranscoder(@NonNull Resources resources) {
        // Resources is checked for null here, so transcode can rely on it.
        this.resources = (Resources) AppUtils.checkNotNull(resources);
    }

    @Nullable
    @Override
    public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        // The drawable is built lazily from the bitmap resource, not at transcode time.
        return LazyBitmapDrawableResource.obtain(resources, toTranscode);
    }
}
