/*
 * Adapts Glide's bitmap target to the widgets' own callback, whose transition argument is always
 * null.
 */
package app.widget.core;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Target of a widget image that Glide loads as a bitmap: the loaded bitmap is handed to
 * {@link #onResourceReady(Object, ImageTransition)}, which each widget's target writes.
 */
public abstract class BaseImageTarget extends SimpleTarget<Bitmap> {

    /**
     * Glide's transition is discarded rather than converted.
     */
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The cast to Object selects the abstract overload instead of calling this method again.
        onResourceReady((Object) resource, (ImageTransition) null);
    }

    public abstract void onResourceReady(Object resource, ImageTransition transition);
}
