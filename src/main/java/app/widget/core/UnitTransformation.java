package app.widget.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements ImageTransformation<T> {
  public static final ImageTransformation<?> EMPTY = new UnitTransformation<>();

  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource,
      int outWidth, int outHeight) {
    return resource;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }
}
