/*
 * Supplies a Bitmap for a given ImageAsset; implementations may return null, as the Nullable mark
 * allows.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {
    @Nullable
    Bitmap provideBitmap(ImageAsset imageAsset);
}
