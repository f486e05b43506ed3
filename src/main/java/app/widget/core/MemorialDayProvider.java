package app.widget.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig;
import com.dl.niuniu.small.widget.widget.view.MemorialDayWidget;

import org.jetbrains.annotations.NotNull;

public final class MemorialDayProvider extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean baseItemBean) {
        NullChecks.checkParameter(context, StringCodec.decode(""));
        NullChecks.checkParameter(baseViewHolder, StringCodec.decode(""));
        NullChecks.checkParameter(baseItemBean, StringCodec.decode(""));
        MemorialDayConfig memorialDayConfig = (MemorialDayConfig) baseItemBean;
        TextView titleTextView = baseViewHolder.getView(R.id.item_widget_memorialday_time_title);
        TextView valueTextView = (TextView) baseViewHolder.getView(R.id.item_widget_memorialday_time_value);
        TextView descTextView = (TextView) baseViewHolder.getView(R.id.item_widget_memorialday_time_value_desc);
        String title = BaseConfig.configStore.getStoredTextWithKey(memorialDayConfig, MemorialDayWidget.configKey, "");
        long daysAgo = BaseConfig.configStore.getStoredLong(memorialDayConfig, MemorialDayWidget.configKey);

        MemorialDayWidget memorialDayWidget = MemorialDayWidget.INSTANCE;
        String daysAgoStr = MemorialDayWidget.daysUntil(daysAgo);
        NullChecks.checkValue(valueTextView, StringCodec.decode(""));
        valueTextView.setText(daysAgoStr);
        NullChecks.checkValue(titleTextView, StringCodec.decode(""));
        titleTextView.setText(title);
        String textColor = BaseConfig.configStore.getTextColor(memorialDayConfig);
        titleTextView.setTextColor(Color.parseColor(textColor));
        valueTextView.setTextColor(Color.parseColor(textColor));
        descTextView.setTextColor(Color.parseColor(textColor));

        bindAlpha(baseViewHolder, (BaseConfig) baseItemBean);
        bindBackgroundConfig(context, baseViewHolder, memorialDayConfig);
    }
}
