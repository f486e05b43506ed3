/*
 * Loads an animation composition from an app asset on the calling thread. The asset is read as a
 * zip archive when its name ends with a decoded suffix, and as JSON otherwise. An IOException from
 * opening it comes back inside a failed CompositionResult instead of being thrown.
 */
package app.widget.core;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class AssetLoader implements Callable {
    public final Context context;
    public final String assetName;
    public final String cacheKey;

    public AssetLoader(Context context, String assetName, String cacheKey) {
        this.context = context;
        this.assetName = assetName;
        this.cacheKey = cacheKey;
    }

    @Override
    public Object call() {
        try {
            return assetName.endsWith(StringDecoder.decode("")) ? CompositionFactory.fromZipStreamClosing(new ZipInputStream(context.getAssets().open(assetName)), cacheKey)
                    : CompositionFactory.fromJsonStream(context.getAssets().open(assetName), cacheKey);
        } catch (IOException e) {
            return new CompositionResult<>(e);
        }
    }
}
