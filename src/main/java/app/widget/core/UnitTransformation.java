/*
 * Transformation that returns every resource unchanged and adds nothing to the disk cache key.
 */
package app.widget.core;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {
  /**
   * One instance with no state serves any type; callers cast it to the Transformation type they
   * need.
   */
  public static final Transformation<?> EMPTY = new UnitTransformation<>();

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
