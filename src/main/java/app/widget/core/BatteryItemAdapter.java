/*
 * Binds a list-item preview of a battery-and-clock widget. It takes the text color from the item's
 * config, shows the current battery level and then lets the base binder apply the configured
 * background. The data must be a FeiTianLingDongConfig, or the cast fails.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.TextClock;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.FeiTianLingDongConfig;

import org.jetbrains.annotations.NotNull;

public final class BatteryItemAdapter extends WidgetBackgroundBinder {

    @SuppressLint("")
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean data) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(holder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(data, StringDecoder.decode(""));
        FeiTianLingDongConfig config1 = (FeiTianLingDongConfig) data;
        TextView battery = (TextView) holder.getView(R.id.item_widget_feitianlingdong_battery);
        TextClock textClock = (TextClock) holder.getView(R.id.item_widget_feitianlingdong_time);
        String color = BaseConfig.ConfigStore.getTextColor(config1);
        // 电池电量数据
        BatteryManager batteryManager = (BatteryManager) MessageBuilder.getContext("", AppInitializer.Holder.INSTANCE).getSystemService(StringDecoder.decode(""));
        if (batteryManager == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            // Property 4 is BatteryManager.BATTERY_PROPERTY_CAPACITY, the remaining charge as a
            // whole percentage, so the view shows plain digits such as 85.
            int batteryLevel = batteryManager.getIntProperty(4);
            Preconditions.requireNonNullWithText(battery, StringDecoder.decode(""));
            battery.setText(batteryLevel + "");
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // no emptiness check comes before it here, so the config's text color must be a valid
            // color string.
            battery.setTextColor(Color.parseColor(color));
            textClock.setTextColor(Color.parseColor(color));
            this.bindBackgroundConfig(context, holder, config1);
        }
    }
}
