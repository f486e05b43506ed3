package app.widget.core;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public static final class AssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @NonNull
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(@NonNull ModelLoaderRegistry registry) {
            return new StringUriLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull ModelLoaderRegistry registry) {
            return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @NonNull
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(@NonNull ModelLoaderRegistry registry) {
            return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Constructor for a StringLoader that uses the given uriLoader to load data from a Uri.
     *
     * @param uriLoader A Uri ModelLoader
     */
    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(@NonNull String model) {
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
            @NonNull Options options) {
        // Absolute paths and strings without a scheme are treated as files
        Uri uri = TextUtils.isEmpty(model) ? null
                : model.charAt(0) == '/' ? Uri.fromFile(new File(model))
                        : Uri.parse(model).getScheme() == null ? Uri.fromFile(new File(model))
                                : Uri.parse(model);
        return uri != null && uriLoader.handles(uri)
                ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }
}
