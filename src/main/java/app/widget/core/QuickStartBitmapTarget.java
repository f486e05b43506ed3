/*
 * Receives a loaded bitmap, sets it into the widget's RemoteViews and pushes those views through
 * the widget's callback.
 */
package app.widget.core;

import android.graphics.Bitmap;

import com.dl.niuniu.small.R;

/** Puts the loaded app icon into the quick-start home-screen widget and pushes its views. */
public final class QuickStartBitmapTarget extends BaseImageTarget {
    public final QuickStartWidget2 widget;

    public QuickStartBitmapTarget(QuickStartWidget2 widget) {
        this.widget = widget;
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        widget.getRemoteViews().setImageViewBitmap(R.id.item_widget_bg_gallery, bitmap);
        // The bitmap must be set before update, which sends the views as they are at that moment.
        widget.getCallback().update(widget.getRemoteViews());
    }
}
