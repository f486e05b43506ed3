/*
 * Contract a bitmap pool hands its bookkeeping to: store a bitmap, fetch one matching width,
 * height and config or get null, evict the last one, and report keys and byte sizes.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** How a bitmap pool keys, finds and drops its bitmaps ({@link SizeConfigStrategy} keys them by size and config). */
public interface LruPoolStrategy {
    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();

    String getBitmapString(Bitmap bitmap);

    String getKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}
