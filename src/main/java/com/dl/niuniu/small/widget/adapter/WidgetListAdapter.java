/*
 * Binds the widget list, where types 1 to 4 share one rectangular layout but differ in cell size,
 * and the ad type attaches an ad node. The width of a single cell is a third of the screen less a
 * small margin, worked out once in the constructor. Widget items get per-type root and image
 * sizes, a preview image with rounded corners, a title, a click listener holding this adapter and
 * the bean, and a badge whose visibility depends on isVipUser and the item's state.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppUtils;
import app.widget.core.AdConfig;
import app.widget.core.AppInitializer;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.widget.core.StringDecoder;
import app.widget.core.TabClickListener;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.AdItemBean;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.WidgetTabListBean;

import java.util.List;

/**
 * 小组件列表adapter
 */
public class WidgetListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public final float itemWidth;
    /**
     * Taken from AdConfig.isPaywallRequired() once, at construction; when true, every badge is
     * hidden.
     */
    public boolean isVipUser;

    public WidgetListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_module_tab_list_rectangle);
        addItemType(2, R.layout.item_module_tab_list_rectangle);
        addItemType(3, R.layout.item_module_tab_list_rectangle);
        addItemType(4, R.layout.item_module_tab_list_rectangle);
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);
        Application app = AppInitializer.Holder.INSTANCE.application;
        float screenWidth = AppUtils.getScreenWidth(app);
        // Width of one grid unit; for example, if pxToDp returns 30 on a screen 1080 wide, the
        // unit is (1080 - 30) / 3 = 350.
        this.itemWidth = (screenWidth - AppUtils.pxToDp(app, 10)) / 3;
        this.isVipUser = AdConfig.isPaywallRequired();
    }

    @Override
    public void convert(BaseViewHolder helper, BaseItemBean baseItemBean) {
        final int type = baseItemBean.getItemType();
        switch (type) {
            case AdItemBean.AD_ITEM_TYPE: {
                // 广告条目
                FrameLayout adContainer = helper.getView(R.id.item_native_ad_container);
                AdItemBean adItemBean = (AdItemBean) baseItemBean;
                adItemBean.getAdNode().attachTo(adContainer);
                break;
            }
            default: {
                // Any non-ad type lands here and is cast to WidgetTabItemBean, so new widget types
                // must use that bean.
                WidgetTabListBean.WidgetTabItemBean widgetListBean = (WidgetTabListBean.WidgetTabItemBean) baseItemBean;
    
                ImageView imageView = helper.getView(R.id.item_main_tab_list_iv);
    
                View root = helper.getView(R.id.item_main_list_root);
                ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
    
                // With a unit of 350: type 1 gives a root 350 wide and an image 332 by 332. Type 2
                // gives a root 700 wide and an image 665 by 332. Type 3 gives a root 350 by 805
                // and an image 332 by 665. Type 4 gives a root 805 by 805 and an image 665 by 665.
                // Each image is 95 percent of the span it covers.
                switch (type) {
                    case 1:
                        rootLayoutParams.width = (int) itemWidth;
                        layoutParams.width = (int) (itemWidth * .95);
                        layoutParams.height = (int) (itemWidth * .95);
                        break;
                    case 2:
                        rootLayoutParams.width = (int) (itemWidth * 2);
                        layoutParams.height = (int) itemWidth;
                        layoutParams.width = (int) ((itemWidth * 2) * .95);
                        layoutParams.height = (int) (itemWidth * .95);
                        break;
                    case 3:
                        rootLayoutParams.width = (int) itemWidth;
                        rootLayoutParams.height = (int) (itemWidth * 2.3);
                        layoutParams.width = (int) (itemWidth * .95);
                        layoutParams.height = (int) (itemWidth * 2 * .95);
                        break;
                    case 4:
                        rootLayoutParams.height = rootLayoutParams.width = (int) (itemWidth * 2.3);
                        layoutParams.width = (int) ((itemWidth * 2) * .95);
                        layoutParams.height = (int) (itemWidth * 2 * .95);
                        break;
                }
    
                // The params are reassigned after being edited in place so the view requests a new
                // layout with its new size.
                root.setLayoutParams(rootLayoutParams);
                imageView.setLayoutParams(layoutParams);
    
                AppUtils.loadImageWithOptions(getContext(), widgetListBean.getPreImg(), imageView,
                        RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.pxToDp(getContext(), 14))));
    
                helper.setText(R.id.item_main_tab_list_tv, widgetListBean.getTitle());
                View itemRoot = helper.getView(R.id.item_main_list_root);
                itemRoot.setOnClickListener(new TabClickListener(this, widgetListBean));
    
                TextView freeTypeText = helper.getView(R.id.item_list_type_free);
    
                // State 1, or a paying user, hides the badge; the return leaves convert at once.
                if (isVipUser || widgetListBean.getState() == 1) {
                    freeTypeText.setVisibility(View.GONE);
                    return;
                }
                // State 2 and state 0 each get their own decoded label and oval background. Any
                // other state makes the badge visible without setting its text or background here.
                if (widgetListBean.getState() == 2) {
                    freeTypeText.setVisibility(View.VISIBLE);
                    freeTypeText.setText(StringDecoder.decode(""));
                    freeTypeText.setBackgroundResource(R.drawable.shape_theme_vip_bg_oval);
                } else {
                    freeTypeText.setVisibility(View.VISIBLE);
                    if (widgetListBean.getState() == 0) {
                        freeTypeText.setText(StringDecoder.decode(""));
                        freeTypeText.setBackgroundResource(R.drawable.shape_theme_free_bg_oval);
                    }
                }
                break;
            }
        }
    }
}
