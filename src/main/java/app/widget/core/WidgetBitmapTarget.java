/*
 * Image target that puts the loaded bitmap into the widget's centre list image in its RemoteViews.
 * It then passes the holder's RemoteViews to the holder's update callback so the change is pushed
 * out.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.dl.niuniu.small.R;

public final class WidgetBitmapTarget extends BaseImageTarget {
    public final DianZiBaJiWidget2 widgetHolder;

    public WidgetBitmapTarget(DianZiBaJiWidget2 widgetHolder) {
        this.widgetHolder = widgetHolder;
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        Bitmap bitmap;
        // The cast assumes the image request delivers a Bitmap; any other resource type throws
        // ClassCastException.
        bitmap = ((Bitmap) resource);
        RemoteViews widgetView = this.widgetHolder.getRemoteViews();
        widgetView.setImageViewBitmap(R.id.item_widget_list_dianzibaji_center, bitmap);
        this.widgetHolder.getCallback().update(this.widgetHolder.getRemoteViews());
    }
}
