/*
 * Glide listener for the Yaoyaole widget's head picture: a loaded bitmap is set on the widget's
 * RemoteViews, and those views are pushed through the widget's callback.
 */
package app.widget.core;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dl.niuniu.small.R;

/** Puts the loaded head picture into the Yaoyaole widget and pushes the widget's views. */
public final class WidgetImageListener implements RequestListener<Bitmap> {
    public final YaoyaoleAnimWidget widget;

    public WidgetImageListener(YaoyaoleAnimWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Failures are only logged; the widget's views are not touched.
        AppLog2.logDebug(StringDecoder.decode("") + e);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        widget.getRemoteViews().setImageViewBitmap(R.id.item_widget_yaoyaole_head_iv, resource);
        // Setting the bitmap changes only the RemoteViews object; update sends those views so the
        // widget redraws.
        widget.getCallback().update(widget.getRemoteViews());
        // Returning false lets Glide still deliver the bitmap to the target.
        return false;
    }
}
