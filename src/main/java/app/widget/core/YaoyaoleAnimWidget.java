/*
 * Widget that draws an animated layout from its WidgetEvent's config. refresh() applies the
 * background alpha and image, then replaces the animation container's children with a fresh copy
 * of the animation layout. It then loads the configured image as a bitmap with Glide and hands the
 * result to WidgetImageListener.
 */
package app.widget.core;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dl.niuniu.small.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 遥遥乐
 * <p>
 * 动画
 */
public final class YaoyaoleAnimWidget extends BaseWidget2 {
    @NotNull
    public final WidgetEvent widgetEvent;

    public YaoyaoleAnimWidget(@NotNull WidgetEvent widgetEvent) {
        super(widgetEvent);
        Preconditions.requireNonNullWithMessage(widgetEvent, EncodedStrings.decode(""));
        this.widgetEvent = widgetEvent;
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.widgetEvent;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_yaoyaole;
    }

    @Override
    public int getFallbackColor() {
        // Returns a drawable resource id used as the fallback background, not a color value.
        return R.drawable.shape_widget_yaoyaole_root_bg;
    }

    @Override
    public void refresh() {
        AppLog2.logDebug(EncodedStrings.decode("") + getEvent().getConfig());

        applyBackgroundAlpha();
        applyBackgroundImage();

        // Clearing first keeps repeated refreshes from stacking copies of the animation layout.
        getRemoteViews().removeAllViews(R.id.item_widget_yaoyaole_anim2);
        Context context = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application);
        RemoteViews rv = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.item_widget_yaoyaole_anim);
        RemoteViews remoteViews = getRemoteViews();
        remoteViews.addView(R.id.item_widget_yaoyaole_anim2, rv);

        BaseConfig config = getEvent().getConfig();
        // The config must be non-null before its image path is read.
        Preconditions.requireNonNullWithText(config, EncodedStrings.decode(""));
        String imgUrl = BaseConfig.ConfigStore.getImagePath(config);

        AppInitializer shared = AppInitializer.Holder.INSTANCE;
        Preconditions.requireNonNullWithText(shared, EncodedStrings.decode(""));
        // submit() runs the request in the background, and the bitmap reaches the widget only
        // through WidgetImageListener, so refresh() returns before the image is set.
        RequestBuilder<Bitmap> with = Glide.with(shared.getContext()).asBitmap();
        with.load(imgUrl);
        with.apply(new RequestOptions().centerCrop());
        with.listener(new WidgetImageListener(this));
        with.submit();
    }
}
