/*
 * Applies a bitmap transformation to an animated GIF drawable. The first frame is run through the
 * wrapped transformation. The GIF then receives both the transformation and the transformed first
 * frame to use for its frames, and the same GIF resource is returned. Equality, hashing and cache
 * keys all delegate to the wrapped transformation.
 */
package app.widget.core;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class GifDrawableTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifDrawableTransformation(Transformation<Bitmap> wrapped) {
        AppUtils.checkNotNull(wrapped);
        this.wrapped = wrapped;
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gif = resource.get();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        // Wrapping the first frame in a pooled BitmapResource lets the wrapped transformation
        // treat it like any other bitmap input.
        BitmapResource firstFrameResource =
                new BitmapResource(gif.getFirstFrame(), pool);
        Resource<Bitmap> transformedFrame = wrapped.transform(context, firstFrameResource, outWidth, outHeight);
        // The first-frame resource is recycled only when the transformation produced a different
        // resource. If it returned the same one, that bitmap is still in use as the transformed
        // frame.
        if (!firstFrameResource.equals(transformedFrame)) {
            firstFrameResource.recycle();
        }
        Bitmap firstFrame = transformedFrame.get();
        // The frame handed over here is the transformed one, so the GIF shows the transformed
        // first frame.
        gif.setFrameTransformation(wrapped, firstFrame);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
