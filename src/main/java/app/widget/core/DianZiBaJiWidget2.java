/*
 * A widget that refreshes its RemoteViews from the WidgetEvent it was built with. refresh applies
 * the background alpha and image, then replaces the animated child view with a fresh inflation of
 * the anim layout. It then loads the config's image path with Glide as a bitmap into a
 * WidgetBitmapTarget bound to this widget, which receives the image when loading completes.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class DianZiBaJiWidget2 extends BaseWidget2 {
    @NotNull
    public final WidgetEvent event;

    @Override
    public int getFallbackColor() {
        // Returns a drawable resource id rather than a color value.
        return R.drawable.shape_widget_dianzibaji_root_bg;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_dianzibaji;
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.event;
    }

    @Override
    public void refresh() {
        AppLog2.logDebug(StringDecoder.decode("") + this.event.getConfig());
        applyBackgroundAlpha();
        applyBackgroundImage();
        // Removing all children before adding one keeps repeated refreshes from stacking copies of
        // the animation view.
        getRemoteViews().removeAllViews(R.id.item_widget_dianzibaji_anim2);
        Context context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
        // If there is no context, the package name passed here is null.
        RemoteViews remoteView = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.item_widget_dianzibaji_anim);
        getRemoteViews().addView(R.id.item_widget_dianzibaji_anim2, remoteView);
        BaseConfig config = this.event.getConfig();
        // The config must be non-null because the image path is read from it next.
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        String iconUrl = BaseConfig.ConfigStore.getImagePath(config);
        AppInitializer instance = AppInitializer.Holder.INSTANCE;
        Preconditions.requireNonNullWithText(instance, StringDecoder.decode(""));
        RequestBuilder<Bitmap> imageRequest = Glide.with(instance.getContext()).asBitmap();
        imageRequest.load(iconUrl);
        imageRequest.apply(new RequestOptions());
        imageRequest.into(new WidgetBitmapTarget(this));
    }

    public DianZiBaJiWidget2(@NotNull WidgetEvent event) {
        super(event);
        // This null check runs after super has already received event.
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }
}
