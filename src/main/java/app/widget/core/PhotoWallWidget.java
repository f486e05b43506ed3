/*
 * Photo wall home-screen widget built on the base widget. refresh applies the background alpha and
 * image, then reads two photo paths from the event's config and places the first rotated and the
 * second unchanged into the two image slots. The finished remote views are handed to the callback
 * so the widget updates. The fallback color and layout are fixed resources.
 */
package app.widget.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.PhotoWallConfig;

import org.jetbrains.annotations.NotNull;

public final class PhotoWallWidget extends BaseWidget2 {
    @NotNull
    public final WidgetEvent event;

    public PhotoWallWidget(@NotNull WidgetEvent event) {
        super(event);
        this.event = event;
    }

    @Override // core.support.util.BaseWidget2
    public int getFallbackColor() {
        return R.mipmap.photo_wall_root_bg22;
    }

    @Override // core.support.util.BaseWidget2
    @NotNull
    public WidgetEvent getEvent() {
        return this.event;
    }

    @Override // core.support.util.BaseWidget2
    public int getWidgetLayout() {
        return R.layout.item_widget_photo_wall22;
    }

    @Override // core.support.util.BaseWidget2
    public void refresh() {
        applyBackgroundAlpha();
        applyBackgroundImage();
        BaseConfig config = this.event.getConfig();
        // Both paths come from the same config under two different keys, one per image slot.
        String photoPath = PhotoWallConfig.getPhotoPath(config, StringDecoder.decode(""));
        BaseConfig config2 = this.event.getConfig();
        String photoPath2 = PhotoWallConfig.getPhotoPath(config2, StringDecoder.decode(""));
        // An empty or missing path leaves that slot untouched, so it keeps whatever image the
        // layout already shows.
        if (!TextUtils.isEmpty(photoPath)) {
            Bitmap decodeFile = BitmapFactory.decodeFile(photoPath);
            // Only the first photo is rotated, by -2 degrees, giving the two photos different
            // angles.
            getRemoteViews().setImageViewBitmap(R.id.item_widget_photowall_item1, PhotoWallConfig.rotateBitmap(decodeFile, -2.0f));
        }
        if (!TextUtils.isEmpty(photoPath2)) {
            getRemoteViews().setImageViewBitmap(R.id.item_widget_photowall_item2, BitmapFactory.decodeFile(photoPath2));
        }
        // Pushes the views only after both slots are set, so one update carries the background and
        // both photos.
        getCallback().update(getRemoteViews());
    }
}
