/*
 * Binds a note pad item in an adapter list. It casts the item to NotePadConfig and shows its
 * stored text in the content TextView with the configured text colour. It then applies the shared
 * alpha and background settings.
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

public final class NotePadViewBinder extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder holder, @NotNull BaseItemBean item) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(holder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(item, StringDecoder.decode(""));
        // The cast throws ClassCastException if the item is any other BaseItemBean type.
        NotePadConfig notePadConfig = (NotePadConfig) item;
        TextView textView = (TextView) holder.getView(R.id.item_widget_note_pad_content);
        String storedTextWithKey = BaseConfig.ConfigStore.getStoredTextWithKey(notePadConfig, StringDecoder.decode(""), "");
        Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
        textView.setText(storedTextWithKey);
        // There is no empty check here: an empty or malformed colour string makes Color.parseColor
        // throw IllegalArgumentException before alpha and background are bound.
        textView.setTextColor(Color.parseColor(BaseConfig.ConfigStore.getTextColor(notePadConfig)));
        bindAlpha(holder, notePadConfig);
        bindBackgroundConfig(context, holder, notePadConfig);
    }
}
