/*
 * Binds a note pad item into a list row. The stored note text and its text color go into the
 * content TextView, then the shared alpha and background settings are applied.
 */
package app.widget.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.NotePadConfig;

import org.jetbrains.annotations.NotNull;

public final class NotePadItemConverter extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean item) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseViewHolder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(item, StringDecoder.decode(""));
        // The item must be a NotePadConfig; any other BaseItemBean fails here with a
        // ClassCastException.
        NotePadConfig config = (NotePadConfig) item;
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_widget_note_pad_content);
        String text = BaseConfig.ConfigStore.getStoredTextWithKey(config, StringDecoder.decode(""), "");
        Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
        textView.setText(text);
        String color = BaseConfig.ConfigStore.getTextColor(config);
        // There is no empty check here, so a missing or unparseable stored color makes
        // Color.parseColor throw.
        textView.setTextColor(Color.parseColor(color));
        this.bindAlpha(baseViewHolder, config);
        this.bindBackgroundConfig(context, baseViewHolder, config);
    }

}
