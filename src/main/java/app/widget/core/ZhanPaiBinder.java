/*
 * Binds a ZhanPai list item. It sets the title and description from getStoredTextWithKey, which
 * receives a decoded key and the config's zhanPaiTitle or zhanPaiDesc, and then applies the item's
 * background alpha through bindAlpha.
 */
package app.widget.core;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.widget.config.BaseConfig;
import com.dl.niuniu.small.widget.widget.config.ZhanPaiConfig;

import org.jetbrains.annotations.NotNull;

public final class ZhanPaiBinder extends WidgetBackgroundBinder {

    @Override
    public void bindBackground(@NotNull Context context, @NotNull BaseViewHolder baseViewHolder, @NotNull BaseItemBean baseItemBean) {
        Preconditions.requireNonNullWithMessage(context, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseViewHolder, StringDecoder.decode(""));
        Preconditions.requireNonNullWithMessage(baseItemBean, StringDecoder.decode(""));
        // The cast means every item bound here must be a ZhanPaiConfig; any other BaseItemBean
        // throws ClassCastException.
        ZhanPaiConfig zhanPaiConfig = (ZhanPaiConfig) baseItemBean;
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_widget_list_zhanpai_title);
        TextView descView = (TextView) baseViewHolder.getView(R.id.item_widget_list_zhanpai_desc);

        String title = BaseConfig.ConfigStore.getStoredTextWithKey(zhanPaiConfig, StringDecoder.decode(""), zhanPaiConfig.zhanPaiTitle);
        String desc = BaseConfig.ConfigStore.getStoredTextWithKey(zhanPaiConfig, StringDecoder.decode(""), zhanPaiConfig.zhanPaiDesc);
        // Each view is checked just before its text is set, so a missing description view fails
        // after the title has already been written.
        Preconditions.requireNonNullWithText(textView, StringDecoder.decode(""));
        textView.setText(title);
        Preconditions.requireNonNullWithText(descView, StringDecoder.decode(""));
        descView.setText(desc);

        // The same item is also cast to BaseConfig for bindAlpha, so it must be a BaseConfig as
        // well.
        bindAlpha(baseViewHolder, (BaseConfig) baseItemBean);
    }
}
