/*
 * Callback contract for one resource load: the loader stores its request through setRequest and
 * getRequest, asks for the target size through getSize, then reports the start, success with an
 * optional transition, failure or clearing, each with a drawable to show.
 */
package app.widget.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target that receives a loaded resource of type {@code R}.
 *
 * @param <R> The type of resource that will be delivered.
 */
public interface Target<R> extends LifecycleListener2 {

  void setRequest(@Nullable Request request);

  @Nullable
  Request getRequest();

  void getSize(@NonNull SizeReadyCallback cb);

  void removeCallback(@NonNull SizeReadyCallback cb);

  void onLoadStarted(@Nullable Drawable placeholder);

  void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

  void onLoadFailed(@Nullable Drawable errorDrawable);

  void onLoadCleared(@Nullable Drawable placeholder);
}
