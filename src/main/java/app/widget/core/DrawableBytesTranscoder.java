/*
 * Turns a decoded Drawable into bytes by choosing, from the drawable's runtime type, between a
 * bitmap codec and a GIF codec.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements ResourceCodec<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceCodec<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceCodec<GifDrawable, byte[]> gifTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool, @NonNull ResourceCodec<Bitmap, byte[]> resourceCodec, @NonNull ResourceCodec<GifDrawable, byte[]> resourceCodec2) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = resourceCodec;
        this.gifTranscoder = resourceCodec2;
    }

    @Override
    @Nullable
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> resource, @NonNull Options options) {
        Drawable drawable = resource.get();
        if (drawable instanceof BitmapDrawable) {
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.gifTranscoder.transcode((Resource<GifDrawable>) (Resource) resource, options);
        }
        return null;
    }
}
