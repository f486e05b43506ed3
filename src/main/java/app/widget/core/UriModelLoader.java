/*
 * Lets Glide load a Uri whose scheme is in a fixed two-entry set. It turns the Uri into a GlideUrl
 * from its string form and hands off to the GlideUrl-to-InputStream loader. The Factory takes that
 * delegate from the registry when Glide builds this loader.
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

/**
 * A {@link ModelLoader} for translating {@link Uri} model to {@link InputStream} data.
 */
public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    public static final Set<String> SUPPORTED_SCHEMES = Collections
            .unmodifiableSet(new HashSet<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""))));
    public final ModelLoader<GlideUrl, InputStream> loader;

    public UriModelLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height,
                                               @NonNull Options options) {
        // Width, height and options pass unchanged to the delegate, which does all of the actual
        // loading.
        return loader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // A Uri without a scheme yields null, which the set does not contain, so such a Uri is not
        // handled.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry modelLoaderRegistry) {
            return new UriModelLoader(modelLoaderRegistry.build(GlideUrl.class, InputStream.class));
        }
    }
}
