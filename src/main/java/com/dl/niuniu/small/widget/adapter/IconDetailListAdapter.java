/*
 * Lays out icon grid cells whose width is the screen width, minus 104 passed through pxToDp, split
 * evenly over the given column count. Each cell loads its icon with 10-unit rounded corners
 * through AppUtils and shows its name.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.List;

public class IconDetailListAdapter extends BaseMultiItemQuickAdapter {
    public final float itemWidth;

    public IconDetailListAdapter(List<BaseItemBean> data, int column) {
        super(data);
        addItemType(1, R.layout.item_icon_detail_list);
        // If pxToDp returned 312 on a 1080-px screen with 4 columns, each cell would be (1080 -
        // 312) / 4 = 192. column must be positive.
        this.itemWidth = (AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.application) - AppUtils.pxToDp(AppInitializer.Holder.INSTANCE.application, 104.0F)) / column;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be IconImgDetailBean. Only the cell width is set here, so the height comes
        // from the layout.
        IconDetailItemBean.IconImgDetailBean bean = (IconDetailItemBean.IconImgDetailBean) item;

        View root = helper.getView(R.id.item_main_list_root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.width = (int) itemWidth;
        root.setLayoutParams(params);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.pxToDp(getContext(), 10.0F)));
        AppUtils.loadImageWithOptions(getContext(), bean.getImg(), helper.getView(R.id.item_icon_detail_list_iv), options);

        helper.setText(R.id.item_icon_detail_list_tv, bean.getName());
    }
}
