/*
 * Fills a home-screen widget with Wi-Fi and Bluetooth on/off icons and the battery percentage,
 * sets three tap targets, applies the configured background and text colour, then registers its
 * event with WidgetController and pushes the RemoteViews through the callback. refresh() does all
 * of this in one pass, reading each state once, so the icons show what held when it ran. The
 * getters supply BaseWidget2 with the layout, the fallback background and the event.
 */
package app.widget.core;

import android.app.Application;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class WifiBluetoothWidget extends BaseWidget2 {

    /**
     * The same event passed to the superclass, kept to read the config and to register with
     * WidgetController.
     */
    @NotNull
    public final WidgetEvent event;


    @Override
    public void refresh() {

        AppLog2.logDebug(StringDecoder.decode("") + event.getConfig());

        //1.设置wifi状态
        //获取系统Wifi管理器
        Application app = AppInitializer.Holder.INSTANCE.application;
        Context context = app.getApplicationContext();
        // The result is cast to WifiManager, and a missing service throws instead of leaving the
        // icon unset.
        Object object = context.getSystemService(StringDecoder.decode(""));
        if (object == null)
            throw new NullPointerException(StringDecoder.decode(""));
        WifiManager wifiManager = (WifiManager) object;
        if (wifiManager.isWifiEnabled()) {
            getRemoteViews().setImageViewResource(R.id.item_widget_feitianlingdong_wifi, R.mipmap.feitainlingdong_wifi_open);
        } else {
            getRemoteViews().setImageViewResource(R.id.item_widget_feitianlingdong_wifi, R.mipmap.feitainlingdong_wifi_close);
        }

        //2.设置蓝牙状态
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        //设备不支持蓝牙时为null
        if (adapter != null && adapter.isEnabled()) {
            getRemoteViews().setImageViewResource(R.id.item_widget_feitianlingdong_lanya, R.mipmap.feitainlingdong_lanya_open);
        } else {
            // Reached both when Bluetooth is off and when the device has no adapter.
            getRemoteViews().setImageViewResource(R.id.item_widget_feitianlingdong_lanya, R.mipmap.feitainlingdong_lanya_close);
        }

        //3.设置电池信息
        Context appContext = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
        Object object1 = appContext.getSystemService(StringDecoder.decode(""));
        if (object1 == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        BatteryManager mBatteryManager = (BatteryManager) object1;
        //获取当前电量
        int capacity = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a whole percent, so 57 is shown
        // as "57%".
        getRemoteViews().setTextViewText(R.id.item_widget_feitianlingdong_battery, capacity + "%");

        //设置点击事件
        int n = 1122;
        //设置wifi点击
        {
            Intent wifiIntent = new Intent(StringDecoder.decode(""));
            Context context1 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's
            // extras instead of creating another.
            PendingIntent wifiNativeIntent = StringBuilderUtil.getPendingIntent(11, 1, n, context1, wifiIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            getRemoteViews().setOnClickPendingIntent(R.id.item_widget_feitianlingdong_wifi, wifiNativeIntent);
        }

        //设置蓝牙点击
        {
            Intent blueIntent = new Intent(StringDecoder.decode(""));
            Context context1 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
            PendingIntent blueNativeIntent = StringBuilderUtil.getPendingIntent(11, 1, n, context1, blueIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            getRemoteViews().setOnClickPendingIntent(R.id.item_widget_feitianlingdong_lanya, blueNativeIntent);
        }

        //点击网络
        {
            Intent netIntent = new Intent(StringDecoder.decode(""));
            Context context1 = StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application);
            PendingIntent netNativeIntent = StringBuilderUtil.getPendingIntent(11, 1, n, context1, netIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            getRemoteViews().setOnClickPendingIntent(R.id.item_widget_feitianlingdong_net, netNativeIntent);
        }

        // The background and text settings come after the tap targets but before the push, so a
        // single update carries every change.
        applyBackgroundAlpha();

        applyBackgroundImage();

        BaseConfig cfg = event.getConfig();
        String result = BaseConfig.ConfigStore.getTextColor(cfg);
        // An empty colour keeps the layout's own text colours; a non-empty one must parse with
        // Color.parseColor, such as "#FFFFFF", or an IllegalArgumentException is thrown.
        if (!TextUtils.isEmpty(result)) {
            getRemoteViews().setTextColor(R.id.item_widget_feitianlingdong_time, Color.parseColor(result));
            getRemoteViews().setTextColor(R.id.item_widget_feitianlingdong_battery, Color.parseColor(result));
        }

        // The event is added under three registries on every refresh.
        WidgetController.RegistryHolder.INSTANCE.addSessionEvent(this.event);
        WidgetController.RegistryHolder.INSTANCE.addUpdateEvent(this.event);
        WidgetController.RegistryHolder.INSTANCE.addPinEvent(this.event);

        // Sent last, after every view change above, so the host receives a complete widget.
        getCallback().update(getRemoteViews());
    }


    @Override
    public int getFallbackColor() {
        // Returns a drawable resource id for the root background shape, not a colour value.
        return R.drawable.shape_feitian_lingdong_root_bg;
    }

    @NotNull
    @Override
    public WidgetEvent getEvent() {
        return this.event;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_feitianlingdong42;
    }


    public WifiBluetoothWidget(@NotNull WidgetEvent event) {
        super(event);
        this.event = event;
    }
}
