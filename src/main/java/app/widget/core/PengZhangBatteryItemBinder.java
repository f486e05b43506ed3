/*
 * Binds a list item for the battery widget. It reads the current battery capacity from
 * BatteryManager and writes it as a percentage into the item's text. It then applies the config's
 * alpha and background through the base binder.
 */
package app.widget.core;

import android.content.Context;
import android.os.BatteryManager;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.PengZhangBatteryConfig;

/**
 * List item of the PengZhang battery widget: the battery level as the widget shows it, on the
 * widget's background.
 */
public final class PengZhangBatteryItemBinder extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(Context context, BaseViewHolder helper, BaseItemBean item) {
        // The cast requires the bound item to be a PengZhangBatteryConfig; any other BaseItemBean
        // throws ClassCastException.
        PengZhangBatteryConfig config = (PengZhangBatteryConfig) item;
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        TextView batteryText = helper.getView(R.id.item_widget_pengzhangbattery_tv);
        // For example, a capacity of 76 is shown as "76%".
        batteryText.setText(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%");
        bindAlpha(helper, config);
        bindBackgroundConfig(context, helper, config);
    }
}
