/*
 * Home-screen widget item for a memorial day. refresh paints the background, optionally recolors
 * the three text views, and fills in a title and a day count read from the event's config. It then
 * pushes the updated RemoteViews through the callback. Both values are read under the same
 * MemorialDayWidget.timeKey, once as text and once as a long.
 */
package app.widget.core;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.view.MemorialDayWidget;

import org.jetbrains.annotations.NotNull;

public final class MemorialDayItem extends BaseWidget2 {

    @NotNull
    public final WidgetEvent event;

    @Override
    public void refresh() {
        applyBackgroundAlpha();
        applyBackgroundImage();

        BaseConfig config = this.event.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        String color = BaseConfig.ConfigStore.getTextColor(config);

        // A null or empty color leaves the layout's own text colors in place. A non-empty value
        // that is not a valid color string makes Color.parseColor throw.
        boolean hasColor = !TextUtils.isEmpty(color);
        if (hasColor) {
            setTextColor2(R.id.item_widget_memorialday_time_title, color);
            setTextColor2(R.id.item_widget_memorialday_time_value, color);
            setTextColor2(R.id.item_widget_memorialday_time_value_desc, color);
        }

        config = this.event.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        MemorialDayWidget.Companion widget = MemorialDayWidget.Companion;

        String title = BaseConfig.ConfigStore.getStoredTextWithKey(config, MemorialDayWidget.timeKey, "");
        widget = MemorialDayWidget.Companion;

        config = this.event.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        widget = MemorialDayWidget.Companion;

        // daysUntil turns the stored long into the display text for the value view.
        String desc = MemorialDayWidget.daysUntil(BaseConfig.ConfigStore.getStoredLong(config, MemorialDayWidget.timeKey));
        this.getRemoteViews().setTextViewText(R.id.item_widget_memorialday_time_title, title);
        this.getRemoteViews().setTextViewText(R.id.item_widget_memorialday_time_value, desc);
        // Must run after every setter above, because only the pushed RemoteViews reach the widget.
        this.getCallback().update(this.getRemoteViews());
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.event;
    }

    public MemorialDayItem(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.event = event;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_memorial_day;
    }

    @Override
    public int getFallbackColor() {
        // Returns the mipmap background drawable id, not a color value.
        return R.mipmap.widget_memorial_day_root_bg;
    }

    public final void setTextColor2(int widgetId, @NotNull String color) {
        Preconditions.requireNonNullWithMessage(color, StringDecoder.decode(""));
        this.getRemoteViews().setTextColor(widgetId, Color.parseColor(color));
    }

}
