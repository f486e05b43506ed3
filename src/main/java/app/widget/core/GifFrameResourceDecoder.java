/*
 * Turns a GifDecoder into the bitmap of its next frame, wrapped as a pooled BitmapResource. It
 * accepts every source and ignores the requested width, height and options.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class GifFrameResourceDecoder implements ResourceLoader<GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public GifFrameResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
                                   @NonNull Options options) {
        // Glide's BitmapResource.obtain returns null for a null bitmap, so a missing frame reaches
        // the caller as null rather than as an empty resource.
        Bitmap bitmap = source.getNextFrame();

        return BitmapResource.obtain(bitmap, bitmapPool);
    }

}
