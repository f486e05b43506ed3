/*
 * Builds the remote views of a home-screen widget from its WidgetEvent. refresh() first applies
 * background alpha and image through the base class. If the static animating flag is set, it swaps
 * in the animation layouts; otherwise it shows the static background. It then binds one broadcast
 * PendingIntent to three clickable views and starts an asynchronous Glide load of the configured
 * image into a WidgetImageTarget. The flag is shared by every instance and is cleared by the first
 * refresh that reads it.
 */
package app.widget.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class BearVoiceWidget2 extends BaseWidget2 {
  // When set, the next refresh shows the voice animation once and clears the flag
  public static boolean animating;

  /**
   * Supplied at construction; its widget id and config drive the intent extras, the request code
   * and the image path in refresh().
   */
  @NotNull
  public final WidgetEvent event;

  public BearVoiceWidget2(@NotNull WidgetEvent event) {
    super(event);
    // Re-checks the event after the base constructor has already received it, so a null event
    // fails here.
    Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
    this.event = event;
  }

  @Override
  @NotNull
  public WidgetEvent getEvent() {
    return this.event;
  }

  @Override
  public int getWidgetLayout() {
    return R.layout.item_widget_bear_voice;
  }

  @Override
  public int getFallbackColor() {
    return R.drawable.widget_color_1016;
  }

  @Override
  public void refresh() {
    AppLog2.logDebug(StringDecoder.decode("") + this.event.getConfig());
    applyBackgroundAlpha();
    applyBackgroundImage();
    AppLog2.logDebug(StringDecoder.decode("") + animating);
    // The animation branch replaces children of two containers and hides the static background.
    // The else branch undoes this on the next refresh.
    if (animating) {
      RemoteViews remoteViews = this.getRemoteViews();
      int id = R.id.item_widget_bear_voice_root;
      // RemoteViews.addView appends, so the old children are removed first; otherwise each
      // animated refresh would stack another copy of the animation layout.
      remoteViews.removeAllViews(id);
      Context context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
      // If the context lookup returns null, the layout is built with a null package name.
      RemoteViews animViews = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.item_widget_bear_anim);
      remoteViews.addView(id, animViews);
      this.getRemoteViews().setViewVisibility(R.id.item_widget_bear_voice_pb_root, View.VISIBLE);
      this.getRemoteViews().setViewVisibility(R.id.item_widget_bear_voice_bg, View.GONE);
      // Cleared for the same reason as the root container, so only one animation background is
      // ever present.
      this.getRemoteViews().removeAllViews(R.id.item_widget_bear_voice_pb_root);
      Context bgContext = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
      RemoteViews animBgViews = new RemoteViews(bgContext != null ? bgContext.getPackageName() : null, R.layout.item_widget_bear_anim_bg);
      this.getRemoteViews().addView(R.id.item_widget_bear_voice_pb_root, animBgViews);
      // Resetting here makes the animation one-shot: a later refresh takes the else branch unless
      // something sets the flag again.
      animating = false;
    } else {
      // Restores the static image and hides the animation container that the other branch made
      // visible.
      this.getRemoteViews().setImageViewResource(R.id.item_widget_bear_voice_bg, R.mipmap.bear_voice_bg1);
      this.getRemoteViews().setViewVisibility(R.id.item_widget_bear_voice_bg, View.VISIBLE);
      this.getRemoteViews().setViewVisibility(R.id.item_widget_bear_voice_pb_root, View.GONE);
    }

    String action = StringDecoder.decode("");
    Intent intent = new Intent(action);
    intent.putExtra(StringDecoder.decode(""), this.event.getWidgetId());
    intent.putExtra(StringDecoder.decode(""), this.event.getConfig().type);
    Application application = AppInitializer.Holder.INSTANCE.application;
    Preconditions.requireNonNullWithText(application, StringDecoder.decode(""));

    intent.setPackage(application.getPackageName());
    Context context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
    int widgetId = this.event.getWidgetId();
    String sessionId = this.event.getConfig().sessionId;
    // The request code is widgetId plus the sessionId hash (0 when null) plus a constant hash, so
    // different widgets or sessions get separate PendingIntents instead of sharing extras. For
    // example, widget 5 with no session gives 5 plus the constant hash. The int sum wraps silently
    // on overflow. 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, so a matching existing intent
    // takes the new extras.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, widgetId + (sessionId != null ? sessionId.hashCode() : 0) + StringDecoder.decode("").hashCode(), intent, 134217728);
    // The same intent goes on the image, the background and the progress view, so a tap on any of
    // them sends an identical broadcast.
    this.getRemoteViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_img, pendingIntent);
    this.getRemoteViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_bg, pendingIntent);
    this.getRemoteViews().setOnClickPendingIntent(R.id.item_widget_bear_voice_pb, pendingIntent);
    BaseConfig config = this.event.getConfig();
    Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
    String imagePath = BaseConfig.ConfigStore.getImagePath(config);
    RequestOptions options = new RequestOptions();
    AppInitializer app = AppInitializer.Holder.INSTANCE;
    Preconditions.requireNonNullWithText(app, StringDecoder.decode(""));
    // The corner radius is whatever AppUtils.pxToDp returns for 12 on the application context.
    RequestOptions callback = options.transform(new RoundedCorners(AppUtils.pxToDp(app.getContext(), 12.0F)));
    Preconditions.requireNonNullWithText(callback, StringDecoder.decode(""));
    // centerCrop is added only when imagePath lacks the decoded marker; otherwise only the
    // rounded-corner transform applies.
    if (!TextUtils2.contains(imagePath, StringDecoder.decode(""), false, 2)) {
      callback = callback.centerCrop();
      Preconditions.requireNonNullWithText(callback, StringDecoder.decode(""));
    }

    AppInitializer imageApp = AppInitializer.Holder.INSTANCE;
    Preconditions.requireNonNullWithText(imageApp, StringDecoder.decode(""));
    // The load is requested as a Bitmap so the result can be placed into RemoteViews.
    RequestBuilder<Bitmap> imageRequestBuilder = Glide.with(imageApp.getContext()).asBitmap();
    imageRequestBuilder.load(imagePath);
    imageRequestBuilder.apply(callback);
    WidgetImageTarget target = new WidgetImageTarget(this);
    // Glide loads asynchronously, so the image arrives through the target after refresh() has
    // returned.
    imageRequestBuilder.into(target);
  }
}
