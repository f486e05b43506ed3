/*
 * A home-screen battery widget built on BaseWidget2. refresh() reads the battery level from a
 * system service and writes it as a percentage into the widget's RemoteViews. It also sets an int
 * on the root content view and replaces the animation container's children with a newly inflated
 * animation layout. Finally it registers the widget's event with WidgetController and pushes the
 * views through the base class callback. The constructor keeps the WidgetEvent that getEvent()
 * returns.
 */
package app.widget.core;

import com.dl.niuniu.small.R;

import android.content.Context;
import android.os.BatteryManager;
import android.widget.RemoteViews;

import com.dl.niuniu.small.widget.bean.WidgetEvent;

import org.jetbrains.annotations.NotNull;

public final class PengZhangBatteryWidget extends BaseWidget2 {
    @Override
    public void refresh() {
        AppLog2.logDebug(StringDecoder.decode(""));
        Object systemService = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application)
                .getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            // A missing system service ends refresh with NullPointerException before any view is
            // changed.
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            int batteryLevel = ((BatteryManager) systemService).getIntProperty(4);
            this.getRemoteViews().setTextViewText(R.id.item_widget_pengzhangbattery_tv, batteryLevel + "%");
            this.getRemoteViews().setInt(R.id.item_widget_list_root_content, StringDecoder.decode(""), 0);
            // Removing all children first keeps repeated refreshes from stacking copies of the
            // animation view.
            this.getRemoteViews().removeAllViews(R.id.item_widget_yaoyaole_anim2);
            Context context = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
            RemoteViews animViews = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.item_widget_yaoyaole_anim);
            this.getRemoteViews().addView(R.id.item_widget_yaoyaole_anim2, animViews);
            // The event is registered on every refresh, before update() pushes the views.
            WidgetController.RegistryHolder.INSTANCE.addPinEvent(this.event);
            // The RemoteViews from getRemoteViews() is changed in place above and then handed to
            // the callback.
            this.getCallback().update(this.getRemoteViews());
        }
    }

    public PengZhangBatteryWidget(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_pengzhangbattery;
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.event;
    }

    @NotNull
    public final WidgetEvent event;
}
