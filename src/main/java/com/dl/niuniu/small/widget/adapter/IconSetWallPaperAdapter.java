/*
 * Lays out wallpaper previews as equal-width cards. Each card's width is fixed from the screen
 * width at construction, and its image gets a 1.65 height ratio and rounded corners. Its root view
 * gets a click handler built from this adapter and the bound bean, and only item type 1 has a
 * layout registered.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import app.widget.core.WallPaperClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.List;

public class IconSetWallPaperAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Half of the screen width after subtracting 50 px, computed once in the constructor; a 1080
     * px screen gives (1080 - 50) / 2 = 515 px.
     */
    public final float itemWidth;
    public interface OnWallPaperClickListener {
        public void onItemClick(IconDetailItemBean.WallPaperDetailBean bean);
    }
    public OnWallPaperClickListener wallPaperClickListener;

    public IconSetWallPaperAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_icon_detail_pre_img);
        itemWidth = (AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.getContext()) - 50.0F) / 2.0F;
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // Every item must be a WallPaperDetailBean; any other object makes this cast throw
        // ClassCastException.
        IconDetailItemBean.WallPaperDetailBean bean = (IconDetailItemBean.WallPaperDetailBean) object;
        View itemView = helper.getView(R.id.item_main_list_root);
        ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
        itemLayoutParams.width = (int) itemWidth;
        itemView.setLayoutParams(itemLayoutParams);

        ImageView listImageView = helper.getView(R.id.item_icon_detail_pre_img_iv);
        ViewGroup.LayoutParams layoutParams = listImageView.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        // The height is 1.65 times the width, truncated to int: a 515 px width gives 849 px.
        layoutParams.height = (int) (itemWidth * 1.65f);
        listImageView.setLayoutParams(layoutParams);
        RequestOptions options = RequestOptions.bitmapTransform(
                new RoundedCorners((int) AppUtils.dpToPx(getContext(), 14.0F)));

        AppUtils.loadImageWithOptions(getContext(), bean.getImgUrl(),listImageView,options);
        // A new handler is made on every bind, so a recycled view acts on the bean it now shows.
        helper.getView(R.id.item_main_list_root).setOnClickListener(new WallPaperClickListener(IconSetWallPaperAdapter.this,bean));
    }
}
