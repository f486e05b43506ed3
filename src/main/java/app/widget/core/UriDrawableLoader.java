/*
 * Loads a Uri whose scheme equals a decoded constant as a Bitmap resource. The drawable from
 * ResourceDrawableDecoder is converted into a bitmap through the shared BitmapPool at the
 * requested width and height.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UriDrawableLoader implements ResourceLoader {
    public final ResourceDrawableDecoder resourceLoader;
    public final BitmapPool bitmapPool;


    @Nullable
    @Override
    public Resource decode(@NonNull Object uri, int width, int height, @NonNull Options options) {
        // The cast expects a Uri, as handles also does; any other argument type throws
        // ClassCastException.
        Resource<Drawable> drawableResource = resourceLoader.loadUri((Uri) uri);
        // A Uri the decoder cannot resolve yields null, which is passed back as no resource.
        if (drawableResource == null) {
            return null;
        }
        Drawable drawable = drawableResource.get();
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);
    }

    @Override
    public boolean handles(@NonNull Object uri, @NonNull Options options) {
        // Only the scheme is compared, so a Uri with a null scheme is not handled.
        return StringDecoder.decode("").equals(((Uri) uri).getScheme());
    }

    public UriDrawableLoader(ResourceDrawableDecoder resourceLoader, BitmapPool bitmapPool) {
        this.resourceLoader = resourceLoader;
        this.bitmapPool = bitmapPool;
    }
}
