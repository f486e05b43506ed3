/*
 * Lets Glide load java.net.URL models by wrapping each URL in a GlideUrl and passing it to a
 * delegate loader. The factory gets that delegate from the registry's GlideUrl-to-InputStream
 * loader.
 */
package app.widget.core;

import com.bumptech.glide.load.model.GlideUrl;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.delegate = modelLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int i, int i2, @NonNull Options options) {
        // The model must be a URL; any other type throws ClassCastException.
        URL url = (URL) model;
        return this.delegate.buildLoadData(new GlideUrl(url), i, i2, options);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        // Every model is accepted, so buildLoadData's cast is the only type check.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlLoader(modelLoaderRegistry.build(GlideUrl.class, InputStream.class));
        }
    }
}
