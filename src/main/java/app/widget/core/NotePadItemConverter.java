package app.widget.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.NotePadConfig;

import org.jetbrains.annotations.NotNull;

public final class NotePadItemConverter extends WidgetBackgroundBinder {
    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean item) {
        Guards.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Guards.requireNonNullWithMessage(baseViewHolder, StringDecoder.decode(""));
        Guards.requireNonNullWithMessage(item, StringDecoder.decode(""));
        NotePadConfig config = (NotePadConfig) item;
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_widget_note_pad_content);
        String text = BaseConfig.STORE.getStoredTextWithKey(config, StringDecoder.decode(""), "");
        Guards.requireNonNullWithText(textView, StringDecoder.decode(""));
        textView.setText(text);
        String color = BaseConfig.STORE.getTextColor(config);
        textView.setTextColor(Color.parseColor(color));
        this.bindAlpha(baseViewHolder, config);
        this.bindBackgroundConfig(context, baseViewHolder, config);
    }

}
