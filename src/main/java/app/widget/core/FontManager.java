/*
 * Holds the caches and settings for loading typefaces: a typeface cache keyed by pair, a cache by
 * family name, a reusable key pair, a file extension and an optional placeholder. Assets come from
 * the Drawable.Callback only when it is a View. Otherwise assetManager is null after an info log,
 * so users of this object must handle a null asset manager.
 */
package app.widget.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class FontManager {
    public final MutablePair<String> keyPair = new MutablePair<>();
    public final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    public final Map<String, Typeface> familyCache = new HashMap<>();
    public String extension = StringDecoder.decode("");
    @Nullable
    public Placeholder placeholder = null;
    public final AssetManager assetManager;

    public FontManager(Drawable.Callback callback) {
        if (callback instanceof View) {
            this.assetManager = ((View) callback).getContext().getAssets();
            return;
        }
        LottieLog.logInfo(StringDecoder.decode(""));
        this.assetManager = null;
    }
}
