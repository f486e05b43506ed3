/*
 * Image-load target that puts the delivered bitmap into the bear voice image view of the holder's
 * RemoteViews. It then passes those RemoteViews to the holder's update callback so the widget
 * shows the new image.
 */
package app.widget.core;

import android.graphics.Bitmap;

import com.dl.niuniu.small.R;

public final class WidgetImageTarget extends BaseImageTarget {
    public final BearVoiceWidget2 holder;

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        // The cast assumes the load delivers a Bitmap; any other resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        Preconditions.requireNonNullWithMessage(bitmap, StringDecoder.decode(""));
        this.holder.getRemoteViews().setImageViewBitmap(R.id.item_widget_bear_voice_img, bitmap);
        this.holder.getCallback().update(this.holder.getRemoteViews());
    }

    public WidgetImageTarget(BearVoiceWidget2 holder) {
        this.holder = holder;
    }
}
