/*
 * Glide view target that casts each delivered resource to a Drawable and shows it in the wrapped
 * ImageView; a resource of any other type fails the cast.
 */
package app.widget.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;

public class DrawableImageTarget extends ViewTarget {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(@Nullable Object resource, @Nullable Transition transition) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
