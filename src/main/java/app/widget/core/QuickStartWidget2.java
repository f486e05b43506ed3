/*
 * Home-screen widget that launches a configured app and shows its icon. refresh applies background
 * alpha and points the gallery view's click at the package's launch intent. It then sets the icon
 * from a bundled resource when getIconResource has one. Otherwise Glide loads the config's image
 * path as a bitmap into a QuickStartBitmapTarget, and that target receives the image later. Only
 * the resource branch calls getCallback().update itself. The event's config must be a
 * QuickStartConfig, and a null config throws NullPointerException.
 */
package app.widget.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.QuickStartConfig;

import org.jetbrains.annotations.NotNull;

public final class QuickStartWidget2 extends BaseWidget2 {
    @NotNull
    public final WidgetEvent widgetEvent;

    public QuickStartWidget2(@NotNull WidgetEvent widgetEvent) {
        super(widgetEvent);
        // super receives the event before this null check runs.
        Preconditions.requireNonNullWithMessage(widgetEvent, StringDecoder.decode(""));
        this.widgetEvent = widgetEvent;
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.widgetEvent;
    }

    @Override
    public void refresh() {
        applyBackgroundAlpha();
        Intent launchIntent;
        Context context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
        Preconditions.requireNonNullWithText(context, StringDecoder.decode(""));
        PackageManager pm = context.getPackageManager();
        BaseConfig config = this.widgetEvent.getConfig();
        if (config == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        QuickStartConfig quickConfig = (QuickStartConfig) config;
        // getLaunchIntentForPackage returns null for a package with no launcher entry, such as one
        // not installed. The click then stays unset, while the icon is still set below.
        launchIntent = pm.getLaunchIntentForPackage(quickConfig.packageName);
        if (launchIntent != null) {
            Preconditions.requireNonNullWithText(launchIntent, StringDecoder.decode(""));
            Context appCtx = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
            // The PendingIntent is built from the application context, the launch intent and
            // FLAG_UPDATE_CURRENT, along with the numbers passed here.
            PendingIntent pending = MessageBuilder.pendingIntent(11, 1, 1122, appCtx, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            this.getRemoteViews().setOnClickPendingIntent(R.id.item_widget_bg_gallery, pending);
        }
        QuickStartConfig.Companion iconConfig = QuickStartConfig.Companion;
        BaseConfig config2 = this.widgetEvent.getConfig();
        if (config2 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        int resId = QuickStartConfig.getIconResource(
                ((QuickStartConfig) config2).packageName);
        // -1 means no bundled icon for the package, so the image comes from the config's path
        // instead.
        if (resId == -1) {
            BaseConfig config3 = this.widgetEvent.getConfig();
            Preconditions.requireNonNullWithText(config3, StringDecoder.decode(""));
            String imageUrl = BaseConfig.ConfigStore.getImagePath(config3);
            AppInitializer app = AppInitializer.Holder.INSTANCE;
            Preconditions.requireNonNullWithText(app, StringDecoder.decode(""));
            RequestBuilder<Bitmap> imageRequest = Glide.with(app.getContext())
                    .asBitmap();
            imageRequest.load(imageUrl);
            imageRequest.apply(new RequestOptions());
            imageRequest.into(new QuickStartBitmapTarget(this));
        } else {
            // The resource icon is set synchronously, and the updated remote views are pushed
            // right away.
            this.getRemoteViews().setImageViewResource(R.id.item_widget_bg_gallery, resId);
            this.getCallback().update(this.getRemoteViews());
        }
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_quick_start;
    }
}
