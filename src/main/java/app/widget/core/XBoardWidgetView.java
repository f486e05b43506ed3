/*
 * Home-screen widget view that fills remote views with the battery level, wifi and bluetooth
 * status and the configured text colour. refresh applies the background settings, recolours the
 * text, reads the system services and wires the click intents for the wifi and bluetooth areas. It
 * then registers the event with three registries and pushes the finished remote views through the
 * callback. If a system service lookup returns null, a NullPointerException is thrown before that
 * push.
 */
package app.widget.core;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class XBoardWidgetView extends BaseWidget2 {
    @NotNull
    public final WidgetEvent event;

    /**
     * Returns a drawable resource id for the root background rather than a colour value.
     */
    @Override
    public int getFallbackColor() {
        return R.drawable.shape_x_board_root_bg;
    }

    /**
     * color must be a string Color.parseColor accepts, such as "#FF0000"; otherwise parseColor
     * throws IllegalArgumentException.
     */
    public final void applyTextColor(int viewId, @NotNull String color) {
        Preconditions.requireNonNullWithMessage(color, StringDecoder.decode(""));
        getRemoteViews().setTextColor(viewId, Color.parseColor(color));
    }

    @Override
    public void refresh() {
        AppLog2.logDebug(StringDecoder.decode("")+StringDecoder.decode(""));

        // Background alpha and image are set before the text and status views are filled.
        applyBackgroundAlpha();
        applyBackgroundImage();

        BaseConfig config = getEvent().getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        String textColor = BaseConfig.ConfigStore.getTextColor(config);
        // A null or empty configured colour leaves every label at its layout default.
        if (!TextUtils.isEmpty(textColor)) {
            applyTextColor(R.id.widget_xboard42_calendar, textColor);
            applyTextColor(R.id.widget_xboard42_time, textColor);

            applyTextColor(R.id.widget_xboard42_wifi_tv, textColor);
            applyTextColor(R.id.widget_xboard42_bluetooth_tv, textColor);
            applyTextColor(R.id.widget_xboard42_wifi_state_tv, textColor);
            applyTextColor(R.id.widget_xboard42_bluetooth_state_tv, textColor);
            applyTextColor(R.id.widget_xboard42_battery_title, textColor);
            applyTextColor(R.id.widget_xboard42_battery_value, textColor);
        }

        Object systemService = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application).getSystemService(StringDecoder.decode(""));
        // A null service throws here, so none of the later updates are applied and the callback
        // never receives the views.
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            // The same level feeds the progress bar, whose maximum is 100, and the text label; for
            // example, 57 shows a bar at 57 of 100 and the text "57".
            int level = ((BatteryManager)systemService).getIntProperty(4);
            getRemoteViews().setProgressBar(R.id.widget_xboard42_battery_pg, 100, level, false);
            getRemoteViews().setTextViewText(R.id.widget_xboard42_battery_value, level + "");

            Intent intent = new Intent(StringDecoder.decode(""));
            // The wifi and bluetooth click intents are built with identical arguments apart from
            // the Intent itself.
            PendingIntent pendingIntent = MessageBuilder.buildPendingIntent(11, 1, 1122, StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application), intent, 134217728);
            getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_wifi_root, pendingIntent);

            intent = new Intent(StringDecoder.decode(""));


            pendingIntent = MessageBuilder.buildPendingIntent(11, 1, 1122, StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application), intent, 134217728);
            getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_bluetooth_root, pendingIntent);
            // This lookup goes through this view's own context, while the battery lookup used the
            // application from the initializer holder.
            systemService = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
            if (systemService == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                // Icon and state text switch together, so the image and the label always match the
                // current wifi state.
                if (((WifiManager)systemService).isWifiEnabled()) {
                    getRemoteViews().setImageViewResource(R.id.widget_xboard42_wifi_iv, R.mipmap.xboard42_wifi_slect);
                    getRemoteViews().setTextViewText(R.id.widget_xboard42_wifi_state_tv, StringDecoder.decode(""));
                } else {
                    getRemoteViews().setImageViewResource(R.id.widget_xboard42_wifi_iv, R.mipmap.xboard42_wifi_unslect);
                    getRemoteViews().setTextViewText(R.id.widget_xboard42_wifi_state_tv, StringDecoder.decode(""));
                }

                BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
                // A null default adapter, as on a device without bluetooth, is shown the same as
                // bluetooth turned off.
                if (bluetooth != null && bluetooth.isEnabled()) {
                    getRemoteViews().setImageViewResource(R.id.widget_xboard42_bluetooth_iv, R.mipmap.xboard42_bluetooth_select);
                    getRemoteViews().setTextViewText(R.id.widget_xboard42_bluetooth_state_tv, StringDecoder.decode(""));
                } else {
                    getRemoteViews().setImageViewResource(R.id.widget_xboard42_bluetooth_iv, R.mipmap.xboard42_bluetooth_unselect);
                    getRemoteViews().setTextViewText(R.id.widget_xboard42_bluetooth_state_tv, StringDecoder.decode(""));
                }

                // The event is added to all three registries before the callback runs, and the
                // update comes last so it carries every change made above.
                WidgetController.RegistryHolder.INSTANCE.addSessionEvent(getEvent());
                WidgetController.RegistryHolder.INSTANCE.addUpdateEvent(getEvent());
                WidgetController.RegistryHolder.INSTANCE.addPinEvent(getEvent());
                this.getCallback().update(getRemoteViews());
            }
        }
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return event;
    }



    /**
     * The event goes to the superclass constructor before the non-null check runs.
     */
    public XBoardWidgetView(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_xboard22;
    }
}
