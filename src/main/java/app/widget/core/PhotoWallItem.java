/*
 * Fills a three-photo widget layout. On refresh it applies the background, looks up to three photo
 * paths from the event's config, decodes each non-empty path into a bitmap for its own image slot,
 * and then pushes the RemoteViews through the callback. The first and third bitmaps pass through
 * rotateBitmap with opposite angles; the middle one is set as decoded.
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

/**
 * 照片组
 */
public final class PhotoWallItem extends BaseWidget2 {

    @NotNull
    public final WidgetEvent widgetEvent;

    @Override
    public void refresh() {
        applyBackgroundAlpha();
        applyBackgroundImage();
        // The config is fetched and null-checked again before each of the three path lookups, so a
        // null config fails at the first check before any image is set.
        BaseConfig config1 = widgetEvent.getConfig();
        Preconditions.requireNonNullWithText(config1, StringDecoder.decode(""));
        String path1 = PhotoWallConfig.getPhotoPath(config1, StringDecoder.decode(""));
        BaseConfig config2 = widgetEvent.getConfig();
        Preconditions.requireNonNullWithText(config2, StringDecoder.decode(""));
        String path2 = PhotoWallConfig.getPhotoPath(config2, StringDecoder.decode(""));
        BaseConfig config3 = widgetEvent.getConfig();
        Preconditions.requireNonNullWithText(config3, StringDecoder.decode(""));
        String path3 = PhotoWallConfig.getPhotoPath(config3, StringDecoder.decode(""));
        // An empty or null path skips its slot, leaving whatever that view already held.
        if (!TextUtils.isEmpty(path1)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path1);
            Preconditions.requireNonNullWithText(bitmap, StringDecoder.decode(""));
            bitmap = PhotoWallConfig.rotateBitmap(bitmap, 2.0F);
            getRemoteViews().setImageViewBitmap(R.id.item_widget_photowall_item1, bitmap);
        }
        if (!TextUtils.isEmpty(path2)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path2);
            getRemoteViews().setImageViewBitmap(R.id.item_widget_photowall_item2, bitmap);
        }
        if (!TextUtils.isEmpty(path3)) {
            Bitmap bitmap = BitmapFactory.decodeFile(path3);
            Preconditions.requireNonNullWithText(bitmap, StringDecoder.decode(""));
            bitmap = PhotoWallConfig.rotateBitmap(bitmap, -2.0F);
            getRemoteViews().setImageViewBitmap(R.id.item_widget_photowall_item3, bitmap);
        }
        // Sent once, after all three slots are handled, so the host receives every change in a
        // single update.
        getCallback().update(getRemoteViews());
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_photo_wall42;
    }

    @NotNull
    @Override
    public WidgetEvent getEvent() {
        return this.widgetEvent;
    }

    @Override
    public int getFallbackColor() {
        return R.mipmap.photo_wall_root_bg22;
    }

    /**
     * Passes the event to the base class as well as keeping it in widgetEvent, which getEvent
     * returns.
     */
    public PhotoWallItem(@NotNull WidgetEvent widgetEvent) {
        super(widgetEvent);
        Preconditions.requireNonNullWithMessage(widgetEvent, StringDecoder.decode(""));
        this.widgetEvent = widgetEvent;
    }
}
