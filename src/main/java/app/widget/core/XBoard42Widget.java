/*
 * Builds the RemoteViews for a dashboard widget. refresh applies the background, tints the labels
 * with the configured text colour, fills the battery and storage bars, wires the Wi-Fi, Bluetooth,
 * mobile-data and flashlight tiles to PendingIntents, and sets the Wi-Fi and Bluetooth on/off
 * icons. It then registers the widget's event with WidgetController and pushes the views through
 * the base class callback. refresh relies on the base class for the context, the remote views and
 * the callback.
 */
package app.widget.core;

import android.app.Application;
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

public final class XBoard42Widget extends BaseWidget2 {

    /**
     * The event this widget renders; refresh reads its config and registers it with
     * WidgetController each time.
     */
    @NotNull
    public final WidgetEvent event;

    @Override
    public int getFallbackColor() {
        return R.drawable.shape_x_board_root_bg;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, which aborts
     * the whole refresh.
     */
    public final void applyTextColor(int id, @NotNull String colorStr) {
        Preconditions.requireNonNullWithMessage(colorStr, StringDecoder.decode(""));
        int color = Color.parseColor(colorStr);  // 会自动解析#号开头的颜色值
        getRemoteViews().setTextColor(id, color);
    }

    /**
     * 小部件布局id
     */
    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_xboard42;
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(StringDecoder.decode(""));
        AppLog2.logDebug(sb.toString());
        // The background alpha and image go onto the same RemoteViews that are sent at the end of
        // refresh.
        applyBackgroundAlpha();
        applyBackgroundImage();
        // 颜色
        BaseConfig config = event.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));

        String textColor = BaseConfig.ConfigStore.getTextColor(config);

        // An empty or null configured colour leaves every label with the colour from the layout.
        if (!TextUtils.isEmpty(textColor)) {
            applyTextColor(R.id.widget_xboard42_calendar, textColor);
            applyTextColor(R.id.widget_xboard42_time, textColor);
            applyTextColor(R.id.widget_xboard42_wifi_tv, textColor);
            applyTextColor(R.id.widget_xboard42_net_tv, textColor);
            applyTextColor(R.id.widget_xboard42_bluetooth_tv, textColor);
            applyTextColor(R.id.widget_xboard42_shoudian_tv, textColor);
            applyTextColor(R.id.widget_xboard42_battery_title, textColor);
            applyTextColor(R.id.widget_xboard42_battery_value, textColor);
            applyTextColor(R.id.widget_xboard42_storage_title, textColor);
            applyTextColor(R.id.widget_xboard42_storage_value, textColor);
        }

        // 电池/存储
        Object systemService = StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application).getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            // BATTERY_PROPERTY_CAPACITY is a percentage from 0 to 100, which fits the progress
            // bar's max of 100; it is shown as plain digits.
            int batteryLevel = ((BatteryManager) systemService).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            float usedStoragePercent = AppHelper.getUsedStoragePercent();
            getRemoteViews().setProgressBar(R.id.widget_xboard42_battery_pg, 100, batteryLevel, false);
            // The storage percentage is truncated, not rounded: 73.9 shows as 73 in both the bar
            // and the label.
            getRemoteViews().setProgressBar(R.id.widget_xboard42_storage_pg, 100, (int) usedStoragePercent, false);
            getRemoteViews().setTextViewText(R.id.widget_xboard42_battery_value, batteryLevel + "");
            getRemoteViews().setTextViewText(R.id.widget_xboard42_storage_value, ((int) usedStoragePercent) + "");
        } else {
            // A missing battery service aborts the refresh before any click intent is set.
            throw new NullPointerException(StringDecoder.decode(""));
        }

        // wifi
        Intent wifiIntent = new Intent(StringDecoder.decode(""));
        // Each tile gets its PendingIntent from MessageBuilder with the same numeric arguments;
        // only the intent's action differs.
        PendingIntent wifiPendingIntent = MessageBuilder.buildPendingIntent(11, 1, 1122, StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application), wifiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_wifi_root, wifiPendingIntent);
        // 蓝牙
        Intent bluetoothIntent = new Intent(StringDecoder.decode(""));
        PendingIntent bluetoothPendingIntent = MessageBuilder.buildPendingIntent(11, 1, 1122, StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application), bluetoothIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_bluetooth_root, bluetoothPendingIntent);
        // 数据
        Intent netIntent = new Intent(StringDecoder.decode(""));
        PendingIntent netPendingIntent = MessageBuilder.buildPendingIntent(11, 1, 1122, StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application), netIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_net_root, netPendingIntent);
        // 手电筒 通过广播触发
        Intent flashlightIntent = new Intent(StringDecoder.decode(""));
        Application app = AppInitializer.Holder.INSTANCE.application;
        Preconditions.requireNonNullWithText(app, StringDecoder.decode(""));
        // Setting the package limits delivery of the flashlight broadcast to this app.
        flashlightIntent.setPackage(app.getPackageName());
        // FLAG_UPDATE_CURRENT keeps any matching existing PendingIntent and replaces its extras
        // with those of this intent.
        PendingIntent pi = PendingIntent.getBroadcast(
                StringBuilderUtil.resolveContext("", AppInitializer.Holder.INSTANCE.application),
                CommonUtils.toIntRange(
                        11).nextInt(
                        1, 1122
                ),
                flashlightIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        getRemoteViews().setOnClickPendingIntent(R.id.widget_xboard42_shoudian_root, pi);

        // 状态..
        Object wifiService = this.context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        if (wifiService != null) {
            if (((WifiManager) wifiService).isWifiEnabled()) {
                // 开
                getRemoteViews().setImageViewResource(R.id.widget_xboard42_wifi_iv, R.mipmap.xboard42_wifi_slect);
            } else {
                //关
                getRemoteViews().setImageViewResource(R.id.widget_xboard42_wifi_iv, R.mipmap.xboard42_wifi_unslect);
            }
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 蓝牙是否打开
        boolean isEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        if (isEnabled) {
            // 打开
            getRemoteViews().setImageViewResource(R.id.widget_xboard42_bluetooth_iv, R.mipmap.xboard42_bluetooth_select);
        } else {
            // 关闭
            getRemoteViews().setImageViewResource(R.id.widget_xboard42_bluetooth_iv, R.mipmap.xboard42_bluetooth_unselect);
        }

        // The event is registered for session, update and pin tracking before the finished views
        // go to the callback, so the callback receives views with every step above applied.
        WidgetController util = WidgetController.RegistryHolder.INSTANCE;
        util.addSessionEvent(this.event);
        util.addUpdateEvent(this.event);
        util.addPinEvent(this.event);
        getCallback().update(getRemoteViews());
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return event;
    }

    public XBoard42Widget(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }
}
