package app.widget.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends ViewTarget {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(@Nullable Object resource) {
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
