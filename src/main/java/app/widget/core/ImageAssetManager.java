/*
 * Keeps the image asset map and folder for a drawable, and takes its Context from the host View
 * when the drawable callback is a View. The constructor makes the folder end in a slash.
 * updateBitmap swaps the bitmap of an existing asset under a lock that all instances share.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager {
    /**
     * The lock is static, so bitmap updates from every instance run one at a time.
     */
    public static final Object LOCK = new Object();
    public final Context context;
    public String imageAssetFolder;
    @Nullable
    public BitmapProvider imageAssetDelegate;
    public final Map<String, ImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imageAssetFolder, @Nullable BitmapProvider imageAssetDelegate, Map<String, ImageAsset> imageAssets) {
        this.imageAssetFolder = imageAssetFolder;
        // For example, "images" becomes "images/" so that file names can be appended directly; a
        // null or empty folder is left unchanged.
        if (!TextUtils.isEmpty(this.imageAssetFolder)) {
            String str = this.imageAssetFolder;
            if (str.charAt(str.length() - 1) != '/') {
                this.imageAssetFolder += '/';
            }
        }

        // Without a View there is no Context, so the caller's map and delegate are dropped and an
        // empty map is used instead.
        if (!(callback instanceof View)) {
            LottieLog.logInfo(StringDecoder.decode(""));
            this.imageAssets = new HashMap<>();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.imageAssets = imageAssets;
            this.imageAssetDelegate = imageAssetDelegate;
        }
    }

    @Nullable
    public final Bitmap updateBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (LOCK) {
            // The id must already be a key in the map, or the assignment throws; passing a null
            // bitmap clears the cached one.
            this.imageAssets.get(id).bitmap = bitmap;
            return bitmap;
        }
    }
    
}
