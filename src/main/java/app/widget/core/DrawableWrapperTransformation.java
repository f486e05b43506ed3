/*
 * Applies a bitmap transformation to any drawable. The drawable is first drawn into a pooled
 * bitmap, the wrapped transformation runs on that bitmap, and a changed result is wrapped back
 * into a lazily created drawable resource. If the drawable cannot be converted, the original
 * resource comes back unchanged, unless the required flag is set, in which case the call throws.
 * Cache keys, equality and hash codes depend only on the wrapped transformation, so two instances
 * that differ only in the flag count as equal.
 */
package app.widget.core;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableWrapperTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> wrapped;
    /**
     * When true, a drawable that cannot be turned into a bitmap makes transform throw instead of
     * passing the resource through.
     */
    public final boolean isRequired;

    public DrawableWrapperTransformation(Transformation<Bitmap> wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override @NonNull
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth,
                              int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        final Drawable drawable = resource.get();

        final Resource<Bitmap> result =
                DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);

        if (result != null) {
            Resource<Bitmap> transformed = wrapped.transform(context, result, outWidth, outHeight);
            // A returned resource equal to the input means nothing changed, so the converted
            // bitmap is recycled and the original drawable resource is returned.
            if (!transformed.equals(result)) {
                // The double cast is needed because generic types are invariant, so a resource of
                // a drawable subtype cannot be cast straight to Resource<Drawable>.
                return (Resource<Drawable>) (Resource<?>) LazyBitmapDrawableResource.obtain(context.getResources(), transformed);
            } else {
                transformed.recycle();
            }
        } else if (isRequired) {
            throw new IllegalArgumentException(StringDecoder.decode("") + drawable
                    + StringDecoder.decode(""));
        }
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableWrapperTransformation) {
            DrawableWrapperTransformation other = (DrawableWrapperTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
