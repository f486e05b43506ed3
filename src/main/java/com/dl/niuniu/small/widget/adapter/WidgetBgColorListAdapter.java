/*
 * Binds a list of background color swatches, all of type 1. Each cell's background is a color
 * resource looked up by the bean's color type in WidgetColors.colorMap. A new BgColorClickListener
 * holding this adapter and the bean is attached on every bind.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.BgColorClickListener;
import app.widget.core.WidgetColors;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetBgColorDetailBean;

import java.util.List;

/**
 * 小组件背景颜色样式adapter
 */
public class WidgetBgColorListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    /**
     * Starts as null and is public, so the hosting code can assign it.
     */
    public WidgetBgColorListAdapter.OnBgColorClickListener colorClickListener;

    public WidgetBgColorListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_widget_bg_color);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean baseItemBean) {
        // The cast assumes every item in the data list is a WidgetBgColorDetailBean, because only
        // type 1 is registered.
        final WidgetBgColorDetailBean widgetBgColorBean = (WidgetBgColorDetailBean) baseItemBean;
        View root = helper.getView(R.id.item_widget_bg_color_root);
        root.setOnClickListener(new BgColorClickListener(this, widgetBgColorBean));
        // The resource comes from the shared color map, keyed by the bean's color type.
        root.setBackgroundResource(WidgetColors.colorMap.getColorRes(widgetBgColorBean.getColorType()));
    }


    public interface OnBgColorClickListener {
        void onColorClick(WidgetBgColorDetailBean colorBean);
    }
}
