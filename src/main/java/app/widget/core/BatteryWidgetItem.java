/*
 * Refreshes a home-screen battery widget through RemoteViews. It applies the background alpha and
 * image, the configured text color and the current battery level, then registers the event with
 * WidgetController. Only after that does it hand the finished RemoteViews to the callback, so the
 * update carries every change made before it.
 */
package app.widget.core;

import com.dl.niuniu.small.R;

import android.graphics.Color;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class BatteryWidgetItem extends BaseWidget2 {
    @NotNull
    public final WidgetEvent event;


    @Override
    public WidgetEvent getEvent() {
        return event;
    }

    @Override
    public void refresh() {
        BaseConfig config;
        String color;
        BatteryManager batteryManager;
        int battery;
        AppLog2.logDebug(StringDecoder.decode("") + StringDecoder.decode("") + this.event.getConfig());
        // 透明
        this.applyBackgroundAlpha();
        this.applyBackgroundImage();
        // 字体颜色设置
        config = this.event.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        color = BaseConfig.ConfigStore.getTextColor(config);
        // An empty color keeps the layout's own text color instead of reaching Color.parseColor,
        // which would throw.
        if (!TextUtils.isEmpty(color)) {
            this.getRemoteViews().setTextColor(R.id.item_widget_feitianlingdong_battery, Color.parseColor(color));
        }
        // 电池电量
        batteryManager = (BatteryManager) StringBuilderUtil.getContext("", AppInitializer.Holder.INSTANCE.application).getSystemService(StringDecoder.decode(""));
        if (batteryManager == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            battery = batteryManager.getIntProperty(4);
            this.getRemoteViews().setTextViewText(R.id.item_widget_feitianlingdong_battery, battery + "");
            WidgetController.RegistryHolder.INSTANCE.addPinEvent(this.event);
            this.getCallback().update(this.getRemoteViews());
        }
    }

    public int getWidgetLayout() {
        return R.layout.item_widget_feitianlingdong22;
    }

    /**
     * Returns a drawable resource id for the root background, not a color value.
     */
    public int getFallbackColor() {
        return R.drawable.shape_feitian_lingdong_root_bg;
    }

    public BatteryWidgetItem(@NotNull WidgetEvent event) {
        // The superclass receives the event before the null check below runs.
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }
}
