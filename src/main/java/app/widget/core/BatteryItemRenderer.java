/*
 * Renders the battery item of a widget list. It reads the current battery level from the system
 * BatteryManager, shows it as text in the configured text color, then applies the base binder's
 * alpha and background settings.
 */
package app.widget.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.FeiTianLingDongConfig;

import org.jetbrains.annotations.NotNull;

public final class BatteryItemRenderer extends WidgetBackgroundBinder {
    @Override
    @SuppressLint("")
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean baseItemBean) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseViewHolder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseItemBean, StringDecoder.decode(""));
        // The bean must be a FeiTianLingDongConfig; any other item type fails here with
        // ClassCastException.
        FeiTianLingDongConfig feiTianLingDongConfig = (FeiTianLingDongConfig) baseItemBean;
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_widget_feitianlingdong_battery);
        String textColor = BaseConfig.ConfigStore.getTextColor(feiTianLingDongConfig);
        Object systemService = StringBuilderUtil.withLabel("", AppInitializer.Holder.INSTANCE).getSystemService(StringDecoder.decode(""));
        // Without the service the level cannot be read, so binding stops with an exception and the
        // view is left unchanged.
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // 4: battery capacity in percent
        int intProperty = ((BatteryManager) systemService).getIntProperty(4);
        Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
        // The level is shown as a bare decimal number, e.g. 85.
        textView.setText(intProperty + "");
        // Color.parseColor throws IllegalArgumentException if the stored color string is not in a
        // recognised format.
        textView.setTextColor(Color.parseColor(textColor));
        bindAlpha(baseViewHolder, feiTianLingDongConfig);
        bindBackgroundConfig(context, baseViewHolder, feiTianLingDongConfig);
    }
}
