/*
 * Binds a selectable icon grid. Each cell has a square icon and a title of the cell's width, plus
 * a check image that mirrors the bean's select flag. Cell width is the screen width, minus 120
 * passed through pxToDp, divided by the column count. Row clicks go to IconClickListener with this
 * adapter, the bean and the holder. selectListener is a public hook that callers can set.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import app.widget.core.IconClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.List;

public class IconSelectSetListAdapter extends BaseMultiItemQuickAdapter {
    public final float itemWidth;
    public OnSelectListener selectListener;

    public IconSelectSetListAdapter(List<BaseItemBean> data, int column) {
        super(data);
        addItemType(1, R.layout.item_icon_select_set_list);
        int margin = AppUtils.pxToDp(AppInitializer.Holder.INSTANCE.application, 120.0F);
        // If pxToDp returned 360 on a 1080-px screen with 3 columns, each cell would be (1080 -
        // 360) / 3 = 240 px. column must be positive.
        this.itemWidth = (AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.application) - margin) / column;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IconDetailItemBean.IconImgDetailBean bean = (IconDetailItemBean.IconImgDetailBean) item;

        View root = helper.getView(R.id.item_icon_select_set_list_root);
        TextView title = helper.getView(R.id.item_icon_select_set_list_tv);
        ImageView icon = helper.getView(R.id.item_icon_select_set_list_iv);
        ImageView checkIv = helper.getView(R.id.item_icon_select_set_list_check);

        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        root.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams ivLayouParams = icon.getLayoutParams();
        // The icon is made square at the cell width. These params are applied further down, just
        // before the image loads.
        ivLayouParams.height = ivLayouParams.width = (int) itemWidth;

        ViewGroup.LayoutParams tvLayouParams = title.getLayoutParams();
        tvLayouParams.width = (int) itemWidth;
        title.setLayoutParams(tvLayouParams);

        // The check image is chosen on every bind, so a recycled row always shows the current
        // bean's select state.
        checkIv.setImageResource(bean.isSelect() ? R.mipmap.shortcut_select_checked : R.mipmap.shortcut_select_unchecked);
        icon.setLayoutParams(ivLayouParams);
        AppUtils.loadImage(getContext(), bean.getImg(), icon);
        title.setText(bean.getName());
        root.setOnClickListener(new IconClickListener(this, bean, helper));
    }

    public interface OnSelectListener {
        void onSelect();
    }
}
