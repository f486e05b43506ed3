/*
 * Supplies Glide's GIF decoder with bitmaps and scratch arrays, taking them from a bitmap pool and
 * an optional array pool and handing them back on release. With no array pool, byte and int arrays
 * are allocated fresh and released arrays are dropped; bitmaps go through the bitmap pool in every
 * case.
 */
package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifBufferProvider implements GifDecoder.BitmapProvider {
  public final BitmapPool bitmapPool;
  @Nullable public final ArrayPool byteArrayPool;

  public GifBufferProvider(
      @SuppressWarnings("unused") BitmapPool bitmapPool,
      @Nullable ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.byteArrayPool = byteArrayPool;
  }

  @NonNull
  @Override
  public byte[] obtainByteArray(int byteCount) {
    return byteArrayPool == null ? new byte[byteCount] : byteArrayPool.get(byteCount, byte[].class);
  }

    @NonNull
  @Override
  public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
    // getDirty can return a recycled bitmap whose old pixels are not cleared, so the decoder has
    // to overwrite every pixel it relies on.
    return bitmapPool.getDirty(width, height, config);
  }

  @Override
  public void release(@NonNull Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @Override
  public void release(@NonNull byte[] bytes) {
    // Without an array pool there is nowhere to return the array, so it is left for garbage
    // collection.
    if (byteArrayPool != null) {
      byteArrayPool.put(bytes);
    }
  }

  @NonNull
  @Override
  public int[] obtainIntArray(int size) {
    return byteArrayPool == null ? new int[size] : byteArrayPool.get(size, int[].class);
  }

  @Override
  public void release(@NonNull int[] array) {
    if (byteArrayPool != null) {
      byteArrayPool.put(array);
    }
  }
}
