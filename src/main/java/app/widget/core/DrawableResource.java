/*
 * Holds a non-null drawable as a Glide resource. get hands out a fresh drawable built from the
 * constant state when one exists, so callers don't share per-instance state such as bounds with
 * the held one. perform prepares the backing bitmap for drawing.
 */
package app.widget.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements Resource,
        Action {
    public final T drawable;

    public DrawableResource(T drawable) {
        AppUtils.checkNotNull(drawable);
        this.drawable = drawable;
    }

    /** {@inheritDoc}
     * @return A new drawable from the constant state, or the drawable itself
     * when it has none.
     */
    @NonNull
    @Override
    public Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state, the held drawable itself is returned and is shared by every
        // caller.
        return (constantState == null)
                ? drawable : constantState.newDrawable();
    }

    @Override
    public void perform() {
        // Only a BitmapDrawable or the first frame of a GifDrawable is prepared; any other
        // drawable type makes this a no-op.
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }
}
