/*
 * Binds one tab's wallpaper grid, which mixes wallpaper entries with native ad slots. The
 * constructor registers a layout for each item type and works out a column width once. convert
 * then branches on the item type. Ad items attach their ad node to a container. Wallpaper items
 * size their views to that width, load the image, show a count and a title, reflect favorite state
 * from PrefStore.favorites, and attach touch and favorite handlers that receive this adapter and
 * the bean. Any other type is left unbound.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppUtils;
import app.widget.core.AppInitializer;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.widget.core.CountParser;
import com.bumptech.glide.load.MultiTransformation;
import app.widget.core.PrefStore;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.widget.core.StringDecoder;
import com.bumptech.glide.load.Transformation;
import app.widget.core.WallItemTouchListener;
import app.widget.core.FavoriteClickHandler;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.AdItemBean;
import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.dl.niuniu.small.widget.bean.StaticWallListBean;

import java.util.List;

/**
 * 静态壁纸adapter
 */
public class WallPaperListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public final String tabId;
    public final int tabType;

    /**
     * Read once, when the adapter is built; the constructor works out itemWidth from its own local
     * screen width rather than from this field.
     */
    public float screenWidth = AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.getContext());
    public float screenHeight = AppUtils.getScreenHeight(AppInitializer.Holder.INSTANCE.getContext());
    
    public final float itemWidth;
    public boolean loading = false;

    /**
     * columnCount must be positive, since it is the divisor for itemWidth.
     */
    public WallPaperListAdapter(List<BaseItemBean> data, String tabId, int tabType, int columnCount) {
        super(data);
        addItemType(1, R.layout.item_wall_tab_list);
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);
        this.tabId = tabId;
        this.tabType = tabType;
        float screenWidth = AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.application);
        // Subtracts 12 for each column, then splits the rest evenly; for example, a width of 1080
        // with 2 columns gives (1080 - 24) / 2 = 528.
        this.itemWidth = (screenWidth - 12 * columnCount) / columnCount;
    }
    
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder helper, BaseItemBean baseItemBean) {
        // Chooses the branch from the item type; the casts below rely on each type value always
        // belonging to the matching bean class.
        final int type = baseItemBean.getItemType();
        switch (type) {
            case 1001: {
                // 广告条目
                FrameLayout adContainer = helper.getView(R.id.item_native_ad_container);
                AdItemBean adItemBean = (AdItemBean) baseItemBean;
                // The ad view is built by the ad node itself; this method only supplies the
                // container it attaches to.
                adItemBean.getAdNode().attachTo(adContainer);
                break;
            }
            case 1: {
                StaticWallListBean.StaticWallListDetailBean staticWallListBean = (StaticWallListBean.StaticWallListDetailBean) baseItemBean;

                ImageView imageView = helper.getView(R.id.item_main_tab_list_iv);

                View root = helper.getView(R.id.item_main_list_root);

                ViewGroup.LayoutParams rootLayoutParams = root.getLayoutParams();
                // Width is set again on every bind because holders are recycled; every wallpaper
                // cell gets the same column width.
                rootLayoutParams.width = (int) itemWidth;
                root.setLayoutParams(rootLayoutParams);

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                // Keeps a portrait ratio of 1.77; a width of 528 gives a height of (int) 934.56 =
                // 934.
                layoutParams.height = (int) (itemWidth * 1.77f);
                imageView.setLayoutParams(layoutParams);

                // Glide applies the MultiTransformation in order, so the image is center-cropped
                // first and the rounded corners are cut from the cropped bitmap.
                RequestOptions options = new RequestOptions()
                        .transform(new MultiTransformation(new Transformation[]{
                                new CenterCrop(), new RoundedCorners(AppUtils.pxToDp(getContext(), 8))}));
                AppUtils.loadImageWithOptions(getContext(), staticWallListBean.getImg(), imageView, options);

                // The parsed count is divided by 10000 as a double, so 25000 becomes 2.5 before it
                // is formatted with the decoded pattern and the decoded suffix is appended.
                String hotNumberStr = String.format(StringDecoder.decode(""),
                        CountParser.parse(staticWallListBean.getImg()) * 1d / 10000) + StringDecoder.decode("");
                helper.setText(R.id.item_main_tab_list_hot_number, hotNumberStr);

                helper.setText(R.id.item_main_tab_list_tv, staticWallListBean.getTitle());

                View itemRoot = helper.getView(R.id.item_main_list_root);
                // A new listener is attached on each bind, which replaces the one left on a
                // recycled view by an earlier item.
                itemRoot.setOnTouchListener(new WallItemTouchListener(this, staticWallListBean));

                // 是否已收藏
                ImageView favoriteImg = helper.getView(R.id.wall_list_favorite_iv);
                String imgUrl = staticWallListBean.getImg();
                // The favorite icon is set from the image URL's membership in the stored set on
                // every bind, so a recycled cell does not keep the previous item's state.
                favoriteImg.setImageResource(PrefStore.favorites.contains(imgUrl) ? R.drawable.vector_favorite_light : R.drawable.vector_favorite_default);

                // 动画
                LottieAnimationView lottieAnimationView = helper.getView(R.id.wall_list_favorite_lv);

                View favoriteRoot = helper.getView(R.id.wall_list_favorite_root);
                // The handler gets the Lottie view, the icon and the holder so it can animate and
                // update this cell after a click.
                favoriteRoot.setOnClickListener(new FavoriteClickHandler(this, staticWallListBean, lottieAnimationView, favoriteImg, helper));

                break;
            }
            default:
                break;
        }
    }

}
