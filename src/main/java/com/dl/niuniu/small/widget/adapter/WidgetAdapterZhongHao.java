/*
 * Reuses BaseWidgetListAdapter's binding and then calls scaleItemContent with a factor of 0.75,
 * the same factor as WidgetAdapterDaHao.
 */
package com.dl.niuniu.small.widget.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.widget.bean.BaseItemBean;

import java.util.List;

public class WidgetAdapterZhongHao extends BaseWidgetListAdapter {
    public WidgetAdapterZhongHao(List<BaseItemBean> data) {
        super(data);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseItemBean item) {
        // Binding comes from the base class, and scaling by 0.75 follows once the holder's views
        // are filled.
        super.convert(holder, item);
        scaleItemContent(holder, 0.75f);
    }
}
