/*
 * Renders rows that pair a previous icon and app name with a new one. A missing bitmap shows an
 * add-shape background, and an empty name falls back to a decoded default label. The left box, the
 * close icon and the right box each get their own click listener class. Each listener receives
 * this adapter plus the row's holder, bound position or bean.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AddIconClickListener;
import app.widget.core.DeleteItemClickListener;
import app.widget.core.ReplaceIconClickListener;
import app.widget.core.StringDecoder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconCustomAddInfoBean;

import java.util.List;

public class IconCustomAddAdapter extends BaseMultiItemQuickAdapter {

    public int selectedPosition = 0;

    public IconCustomAddAdapter(List data) {
        super(data);
        // Only type 1 is registered, so every item is expected to report type 1 to get this row
        // layout.
        addItemType(1, R.layout.item_icon_custom_add_list);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IconCustomAddInfoBean bean = (IconCustomAddInfoBean) item;

        final int pos = helper.getAdapterPosition();
        // The margin view stays visible only on the last row. With 5 items, position 4 keeps it
        // and positions 0 to 3 hide it.
        helper.setGone(R.id.item_icon_custom_margin, pos != getData().size() - 1);

        View rootPre = helper.getView(R.id.item_icon_custom_add_list_pre_root);
        View closeIv = helper.getView(R.id.item_icon_custom_add_close_iv);
        View rootNew = helper.getView(R.id.item_icon_custom_add_list_new_root);

        IconCustomAddInfoBean builder = bean;
        // A present bitmap replaces the add-shape background. With none, the placeholder shape is
        // set instead.
        if (builder.getPreImg() != null) {
            helper.setImageBitmap(R.id.item_icon_custom_add_list_pre_iv, builder.getPreImg());
            rootPre.setBackground(null);
        } else {
            rootPre.setBackgroundResource(R.drawable.shape_icon_custom_list_add_bg);
        }

        if (TextUtils.isEmpty(builder.getPreAppName())) {
            helper.setText(R.id.item_icon_custom_add_list_pre_tv, StringDecoder.decode(""));
        } else {
            helper.setText(R.id.item_icon_custom_add_list_pre_tv, builder.getPreAppName());
        }

        if (builder.getCurrentImg() != null) {
            helper.setImageBitmap(R.id.item_icon_custom_add_list_new_iv, builder.getCurrentImg());
            rootNew.setBackground(null);
        } else {
            rootNew.setBackgroundResource(R.drawable.shape_icon_custom_list_add_bg);
        }

        if (TextUtils.isEmpty(builder.getCurrentAppName())) {
            helper.setText(R.id.item_icon_custom_add_list_new_tv, StringDecoder.decode(""));
        } else {
            helper.setText(R.id.item_icon_custom_add_list_new_tv, builder.getCurrentAppName());
        }

        rootPre.setOnClickListener(new AddIconClickListener(this, helper));
        // The delete listener captures the position at bind time, while the add and replace
        // listeners receive the holder.
        closeIv.setOnClickListener(new DeleteItemClickListener(this, pos));
        rootNew.setOnClickListener(new ReplaceIconClickListener(this, bean, helper));
    }

}
