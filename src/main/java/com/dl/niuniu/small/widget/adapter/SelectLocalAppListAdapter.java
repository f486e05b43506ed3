/*
 * Shows selectable local apps in a grid of spanCount columns. Cell width and icon size are
 * computed once from the screen width minus 48 dp, and the icon view is a square of that size. The
 * name label shares the icon's width. Each bound item shows its bitmap if it has one, otherwise
 * its image is loaded by URL, and its root view gets a click handler built from this adapter and
 * the bean.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import app.widget.core.LocalAppClickListener;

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

public class SelectLocalAppListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * With a 1080 px screen, 48 dp = 144 px at density 3 and spanCount 4, itemWidth = (1080 - 144)
     * / 4 = 234 px and iconSize = 187.2 px.
     */
    public final float itemWidth, iconSize;
    public interface OnLocalAppClickListener {
        public void onItemClick(IconDetailItemBean.IconImgDetailBean bean);
    }

    public OnLocalAppClickListener appClickListener;

    public SelectLocalAppListAdapter(List<BaseItemBean> data, int spanCount) {
        super(data);
        addItemType(1, R.layout.item_select_local_app_list);
        int padding = AppUtils.dpToPxInt(AppInitializer.Holder.INSTANCE.getContext(), 48.0F);
        // The numerator is an int, so the division by spanCount is integer division before the
        // result widens to float; a spanCount of 0 throws ArithmeticException.
        itemWidth = (AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.getContext()) - padding) / spanCount;
        iconSize = itemWidth * 0.8f;
    }

    @Override
    public void convert(BaseViewHolder helper, Object object) {
        // Every item must be an IconImgDetailBean; any other object makes this cast throw.
        IconDetailItemBean.IconImgDetailBean bean = (IconDetailItemBean.IconImgDetailBean) object;
        View itemView = helper.getView(R.id.item_icon_select_set_list_root);
        TextView nameText = helper.getView(R.id.item_icon_select_set_list_tv);
        ImageView listImageView = helper.getView(R.id.item_icon_select_set_list_iv);
        ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
        itemLayoutParams.width = (int) itemWidth;
        itemView.setLayoutParams(itemLayoutParams);

        ViewGroup.LayoutParams layoutParams = listImageView.getLayoutParams();
        // Width and height both get the truncated icon size, 187 px in the example above.
        layoutParams.height = layoutParams.width = (int) iconSize;
        ViewGroup.LayoutParams nameLayoutParams = nameText.getLayoutParams();
        nameLayoutParams.width = (int) iconSize;
        nameText.setLayoutParams(nameLayoutParams);

        listImageView.setLayoutParams(layoutParams);
        // A bitmap already held by the bean takes precedence over loading its image by URL.
        if (bean.getResource() != null) {
            listImageView.setImageBitmap(bean.getResource());
        } else {
            AppUtils.loadImage(getContext(), bean.getImg(), listImageView);
        }
        nameText.setText(bean.getName());
        // A new handler is made on every bind, so a recycled cell acts on the bean it now shows.
        itemView.setOnClickListener(new LocalAppClickListener(SelectLocalAppListAdapter.this, bean));
    }

}
