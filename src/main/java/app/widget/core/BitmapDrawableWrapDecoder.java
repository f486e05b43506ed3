/*
 * Adapts a decoder that produces Bitmap resources into one that produces BitmapDrawable resources.
 * handles() defers entirely to the wrapped decoder. decode() runs that decoder with the same
 * arguments and wraps its Resource<Bitmap> with the stored Resources.
 */
package app.widget.core;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

public class BitmapDrawableWrapDecoder<DataType> implements ResourceLoader<DataType, BitmapDrawable> {
    public final Resources resources;
    public final ResourceLoader<DataType, Bitmap> bitmapDecoder;

    public BitmapDrawableWrapDecoder(@NonNull Resources resources, @NonNull ResourceLoader<DataType, Bitmap> bitmapDecoder) {
        AppUtils.checkNotNull(resources);
        this.resources = resources;
        AppUtils.checkNotNull(bitmapDecoder);
        this.bitmapDecoder = bitmapDecoder;
    }

    @Override
    public boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        return this.bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height, @NonNull Options options) {
        Resource<Bitmap> bitmapResource = this.bitmapDecoder.decode(source, width, height, options);
        // Glide's obtain returns null for a null bitmap resource, so a decode that yields nothing
        // passes through as null rather than throwing.
        return LazyBitmapDrawableResource.obtain(this.resources, bitmapResource);
    }
}
