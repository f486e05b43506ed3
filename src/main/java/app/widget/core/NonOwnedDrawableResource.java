/*
 * Wraps a drawable as a resource whose class is the drawable's runtime class and whose recycle
 * does nothing.
 */
package app.widget.core;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A drawable resource the loader does not own (one from another package's resources): it is
 * never recycled, and its size is its pixel count at four bytes a pixel.
 */
public final class NonOwnedDrawableResource extends DrawableResource<Drawable> {

    public NonOwnedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return drawable.getClass();
    }

    @Override
    public int getSize() {
        // Width times height times four, at least 1: a 100 by 50 drawable gives 20000. A drawable
        // with no intrinsic width (-1) and height 50 gives -200, which is reported as 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
