package app.widget.core;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader {
    public final ModelLoader<UrlWrapper, InputStream> delegate;

    public UrlLoader(ModelLoader<UrlWrapper, InputStream> modelLoader) {
        this.delegate = modelLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object model, int i, int i2, @NonNull Options options) {
        URL url = (URL) model;
        return this.delegate.buildLoadData(new UrlWrapper(url), i, i2, options);
    }

    @Override
    public boolean handles(@NonNull Object model) {
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UrlLoader(modelLoaderRegistry.build(UrlWrapper.class, InputStream.class));
        }
    }
}
