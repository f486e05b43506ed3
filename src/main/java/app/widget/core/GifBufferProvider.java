package app.widget.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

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

  }
