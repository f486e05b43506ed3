/*
 * Binds text color swatches, all of type 1. On the first bind of each bean, a mutated copy of a
 * rounded shape drawable is tinted with the bean's color string and stored back on the bean. Later
 * binds reuse that stored drawable as the cell background, and every bind attaches a
 * TextColorClickListener that holds this adapter and the bean.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.TextColorClickListener;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetTextColorDetailBean;

import java.util.List;

public class WidgetTextColorListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    public WidgetTextColorListAdapter.OnTextColorClickListener colorClickListener;

    public WidgetTextColorListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_widget_text_color);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean baseItemBean) {
        final WidgetTextColorDetailBean widgetBgColorBean = (WidgetTextColorDetailBean) baseItemBean;
        // The drawable is built only once per bean and cached through setBitmap, so scrolling does
        // not parse the color or create a drawable again.
        if (widgetBgColorBean.getBitmap() == null) {
            // mutate() gives this drawable its own state, so calling setColor does not recolor
            // other drawables loaded from the same resource.
            GradientDrawable widgetColorRoundDrawable = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.shape_item_widget_bg_color).mutate();
            // Color.parseColor throws IllegalArgumentException if the bean's color string is not a
            // format it accepts, such as #RRGGBB.
            widgetColorRoundDrawable.setColor(Color.parseColor(widgetBgColorBean.getColor()));
            widgetBgColorBean.setBitmap(widgetColorRoundDrawable);
        }
        View root = helper.getView(R.id.item_widget_bg_color_root);
        root.setOnClickListener(new TextColorClickListener(this, widgetBgColorBean));
        // The cached drawable becomes the root's background, so the cell shows the swatch color in
        // the rounded shape.
        root.setBackground(widgetBgColorBean.getBitmap());
    }


    public interface OnTextColorClickListener {
        void onColorClick(WidgetTextColorDetailBean colorBean);
    }
}
