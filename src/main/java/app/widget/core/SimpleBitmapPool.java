/*
 * A BitmapPool that pools nothing. get and getDirty each allocate a fresh bitmap, and clearing and
 * trimming have nothing to act on.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class SimpleBitmapPool implements BitmapPool {
    @Override
    public void clearAll() {
    }

    @Override
    public void trimToSize(int level) {
    }

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycles the bitmap at once, so a caller must not touch it after returning it here.
        bitmap.recycle();
    }
}
