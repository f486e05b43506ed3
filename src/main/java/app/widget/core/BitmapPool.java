/*
 * Declares a bitmap pool: bitmaps go back in through put, come out by size and config through two
 * non-null getters, and the pool can be cleared or trimmed to a size.
 */
package app.widget.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
  void put(Bitmap bitmap);
  @NonNull
  Bitmap get(int width, int height, Bitmap.Config config);
  @NonNull
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  void clearAll();
  void trimToSize(int size);
}
