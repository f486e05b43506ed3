/*
 * Binds one memorial-day widget item. It casts the item to MemorialDayConfig, fills the title and
 * value views from stored config values, gives all three text views one stored text color, and
 * then applies the base class's alpha and background binding. The title text and the numeric value
 * are read under the same MemorialDayWidget.timeKey.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.MemorialDayConfig;
import com.dl.niuniu.small.widget.widget.view.MemorialDayWidget;

import org.jetbrains.annotations.NotNull;

public final class MemorialDayProvider extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean baseItemBean) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseViewHolder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseItemBean, StringDecoder.decode(""));
        // The cast assumes every item bound here is a MemorialDayConfig. Any other BaseItemBean
        // subclass throws ClassCastException.
        MemorialDayConfig memorialDayConfig = (MemorialDayConfig) baseItemBean;
        TextView titleTextView = baseViewHolder.getView(R.id.item_widget_memorialday_time_title);
        TextView valueTextView = (TextView) baseViewHolder.getView(R.id.item_widget_memorialday_time_value);
        TextView descTextView = (TextView) baseViewHolder.getView(R.id.item_widget_memorialday_time_value_desc);
        // The title is read as text under timeKey with an empty-string default, and the same key
        // is read again as a long for the day count.
        String title = BaseConfig.ConfigStore.getStoredTextWithKey(memorialDayConfig, MemorialDayWidget.timeKey, "");
        long daysAgo = BaseConfig.ConfigStore.getStoredLong(memorialDayConfig, MemorialDayWidget.timeKey);

        MemorialDayWidget.Companion memorialDayWidget = MemorialDayWidget.Companion;
        // daysUntil turns the stored long into the string shown in the value view.
        String daysAgoStr = MemorialDayWidget.daysUntil(daysAgo);
        Preconditions.requireNonNullWithText(valueTextView, StringDecoder.decode(""));
        valueTextView.setText(daysAgoStr);
        Preconditions.requireNonNullWithText(titleTextView, StringDecoder.decode(""));
        titleTextView.setText(title);
        String textColor = BaseConfig.ConfigStore.getTextColor(memorialDayConfig);
        // One parsed color string is applied to all three views. Color.parseColor throws
        // IllegalArgumentException on an unrecognized value: "#FF0000" works, but "red1" does not.
        titleTextView.setTextColor(Color.parseColor(textColor));
        valueTextView.setTextColor(Color.parseColor(textColor));
        descTextView.setTextColor(Color.parseColor(textColor));

        // Alpha and background come from the base class helpers, which receive the same item typed
        // as BaseConfig and as MemorialDayConfig.
        bindAlpha(baseViewHolder, (BaseConfig) baseItemBean);
        bindBackgroundConfig(context, baseViewHolder, memorialDayConfig);
    }
}
