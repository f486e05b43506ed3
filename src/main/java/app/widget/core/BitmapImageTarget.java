/*
 * Glide view target that casts each ready resource to a Bitmap and sets it on the wrapped
 * ImageView; any other resource type fails the cast.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public class BitmapImageTarget extends ViewTarget {

    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
