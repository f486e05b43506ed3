/*
 * Glide model loader for URIs. handles accepts a Uri whose scheme is in SCHEMES, and buildLoadData
 * wraps the Uri's string in a GlideUrl and hands it to the delegate loader. Factory takes the
 * delegate from the registry's GlideUrl-to-InputStream loader.
 */
package app.widget.core;

import com.bumptech.glide.load.model.GlideUrl;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UrlUriLoader<Data> implements ModelLoader {
    public final ModelLoader<GlideUrl, Data> delegate;
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""))));

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object uri, int width, int height, @NonNull Options options) {
        // The model is cast to Uri, so any other type throws ClassCastException.
        return delegate.buildLoadData(new GlideUrl(((Uri) uri).toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Object uri) {
        // A Uri without a scheme gives null, for which contains returns false.
        return SCHEMES.contains(((Uri) uri).getScheme());
    }

    public UrlUriLoader(ModelLoader<GlideUrl, Data> modelLoader) {
        this.delegate = modelLoader;
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
            return new UrlUriLoader(registry.build(GlideUrl.class, InputStream.class));
        }
    }
}
