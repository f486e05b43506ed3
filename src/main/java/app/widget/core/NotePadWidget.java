/*
 * Fills the note pad widget's remote views and pushes them. Background alpha and image are applied
 * first, then the stored note text, then the optional text colour on both title and content.
 */
package app.widget.core;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

/**
 * The 4x2 note pad on the home screen: the note saved for the config, in its text colour.
 */
public final class NotePadWidget extends BaseWidget2 {
    public final WidgetEvent widgetEvent;

    public NotePadWidget(WidgetEvent event) {
        super(event);
        this.widgetEvent = event;
    }

    @Override
    public WidgetEvent getEvent() {
        return widgetEvent;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_note_pad42;
    }

    @Override
    public int getFallbackColor() {
        return R.mipmap.note_pad42_root_bg;
    }

    @Override
    public void refresh() {
        applyBackgroundAlpha();
        applyBackgroundImage();
        BaseConfig config = widgetEvent.getConfig();
        String textColor = BaseConfig.ConfigStore.getTextColor(config);
        getRemoteViews().setTextViewText(R.id.item_widget_note_pad_content,
                BaseConfig.ConfigStore.getStoredTextWithKey(config, StringDecoder.decode(""), ""));
        // An empty colour leaves the layout's own colours. A non-empty one must parse with
        // Color.parseColor, such as #FF0000, or it throws before the update is sent.
        if (!TextUtils.isEmpty(textColor)) {
            int color = Color.parseColor(textColor);
            getRemoteViews().setTextColor(R.id.item_widget_note_pad_content, color);
            getRemoteViews().setTextColor(R.id.item_widget_note_pad_title, color);
        }
        // Nothing reaches the home screen until this call hands the filled remote views to the
        // callback.
        getCallback().update(getRemoteViews());
    }
}
