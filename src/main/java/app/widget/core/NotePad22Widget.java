/*
 * Renders a note pad widget into RemoteViews from the config carried by its WidgetEvent. refresh
 * applies the base background alpha and image. It then reads the stored note text and text colour
 * from the config and sets them on the content and title views. Last, it hands the RemoteViews to
 * the callback to push the update.
 */
package app.widget.core;

import android.graphics.Color;
import android.text.TextUtils;

import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.WidgetEvent;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;

import org.jetbrains.annotations.NotNull;

public final class NotePad22Widget extends BaseWidget2 {
    @NotNull
    public final WidgetEvent widgetEvent;

    @Override
    public int getFallbackColor() {
        // Returns a mipmap resource id for the root background, not a colour value.
        return R.mipmap.note_pad22_root_bg;
    }

    @Override
    @NotNull
    public WidgetEvent getEvent() {
        return this.widgetEvent;
    }

    @Override
    public int getWidgetLayout() {
        return R.layout.item_widget_note_pad22;
    }

    @Override
    public void refresh() {
        applyBackgroundAlpha();
        applyBackgroundImage();
        // The config is fetched and checked twice; a null config fails the check before any text
        // is set.
        BaseConfig config = this.widgetEvent.getConfig();
        Preconditions.requireNonNullWithText(config, StringDecoder.decode(""));
        String storedTextWithKey = BaseConfig.ConfigStore.getStoredTextWithKey(config, StringDecoder.decode(""), "");
        BaseConfig config2 = this.widgetEvent.getConfig();
        Preconditions.requireNonNullWithText(config2, StringDecoder.decode(""));
        String textColor = BaseConfig.ConfigStore.getTextColor(config2);
        getRemoteViews().setTextViewText(R.id.item_widget_note_pad_content, storedTextWithKey);
        // An empty colour keeps the layout's own text colours. Color.parseColor throws
        // IllegalArgumentException on a malformed value, so refresh stops before update.
        if (!TextUtils.isEmpty(textColor)) {
            int parseColor = Color.parseColor(textColor);
            getRemoteViews().setTextColor(R.id.item_widget_note_pad_content, parseColor);
            getRemoteViews().setTextColor(R.id.item_widget_note_pad_title, parseColor);
        }
        // update comes last so the pushed RemoteViews already hold the text and colours.
        getCallback().update(getRemoteViews());
    }

    public NotePad22Widget(@NotNull WidgetEvent event) {
        super(event);
        Preconditions.requireNonNullWithMessage(event, StringDecoder.decode(""));
        this.widgetEvent = event;
    }
}
