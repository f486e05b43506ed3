/*
 * Base for Target implementations. It stores the Request passed to setRequest and returns it from
 * getRequest. Every load and lifecycle callback is a no-op for subclasses to override.
 */
package app.widget.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Null until setRequest is called, and it can be set back to null the same way.
     */
    public Request request;

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }

    @Override
    @Nullable
    public Request getRequest() {
        return this.request;
    }

    @Override
    public void setRequest(@Nullable Request request3) {
        this.request = request3;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
