/*
 * Binds a two-column list of theme cards mixed with native ad slots. Type 1 items get a width of
 * half the screen and a rounded cover, plus a circular author head, a formatted count, author,
 * title, click handler and price badge. Ad items attach their ad node to a container. The badge
 * depends on each item's state and on a paywall flag read once in the constructor.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AdConfig;
import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.widget.core.CountParser;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.widget.core.StringDecoder;
import app.widget.core.ThemeClickHandler;

import android.annotation.SuppressLint;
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
import com.dl.niuniu.small.widget.bean.MainIconTabListBean;

import java.util.List;

public class ThemeListAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {

    public final float itemWidth;

    public boolean isVip = false;

    public ThemeListAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_theme_tab_list);
        addItemType(AdItemBean.AD_ITEM_TYPE, R.layout.item_native_ad);
        // Half the full screen width with no margin; a 1080 px screen gives 540 px columns.
        itemWidth = (AppUtils.getScreenWidth(AppInitializer.Holder.INSTANCE.getContext()) - 0.0F) / 2.0F;

        // Read once, so a later change in the paywall setting does not reach this adapter.
        isVip = AdConfig.isPaywallRequired();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void convert(BaseViewHolder helper, BaseItemBean object) {
        switch (((BaseItemBean) object).getItemType()) {
            case 1:
                MainIconTabListBean.MainIconTabItemBean bean = (MainIconTabListBean.MainIconTabItemBean) object;
                ImageView listImageView = helper.getView(R.id.item_main_tab_list_iv);
                ImageView headImageView = helper.getView(R.id.item_main_tab_list_hot_head);
                View itemView = helper.getView(R.id.item_main_list_root);
                ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
                itemLayoutParams.width = (int) itemWidth;
                itemView.setLayoutParams(itemLayoutParams);

                ViewGroup.LayoutParams layoutParams = listImageView.getLayoutParams();
                layoutParams.width = (int) itemWidth;
                // The height is 1.65 times the width, truncated: a 540 px width gives 891 px.
                layoutParams.height = (int) (itemWidth * 1.65f);
                listImageView.setLayoutParams(layoutParams);
                RequestOptions options = RequestOptions.bitmapTransform(
                        new RoundedCorners((int) AppUtils.dpToPx(getContext(), 14.0F)));

                AppUtils.loadImageWithOptions(getContext(), bean.getImg(), listImageView, options);

                RequestOptions headOptions = RequestOptions.bitmapTransform(
                        new CircleCrop());
                AppUtils.loadImageWithOptions(getContext(), bean.getHead(), headImageView, headOptions);
                // The count comes from parsing categoryTwoId and dividing by 10000 before
                // formatting with a decoded pattern and adding a decoded suffix; a parsed 25000
                // passes 2.5 to the formatter.
                helper.setText(R.id.item_main_tab_list_hot_number, String.format(StringDecoder.decode(""), CountParser.parse(bean.getCategoryTwoId()) * 1.0 / 10000.0) + StringDecoder.decode(""));
                helper.setText(R.id.item_main_tab_list_author, bean.getAuthor());
                helper.setText(R.id.item_main_tab_list_tv, bean.getTitle());

                // A new handler is made on every bind, so a recycled card acts on the theme it now
                // shows.
                helper.getView(R.id.item_main_list_root).setOnClickListener(new ThemeClickHandler(ThemeListAdapter.this, bean));
                TextView vipTextView = helper.getView(R.id.item_list_type_free);

                // A true isVip or state 1 hides the badge; state 2 shows it with the VIP
                // background, and state 0 with the free background.
                if (isVip || (bean.getState() == 1)) {
                    vipTextView.setVisibility(View.GONE);
                } else if (bean.getState() == 2) {
                    vipTextView.setVisibility(View.VISIBLE);
                    vipTextView.setText(StringDecoder.decode(""));
                    vipTextView.setBackgroundResource(R.drawable.shape_theme_vip_bg);
                } else {
                    vipTextView.setVisibility(View.VISIBLE);
                    switch (bean.getState()) {
                        case 0:
                            vipTextView.setText(StringDecoder.decode(""));
                            vipTextView.setBackgroundResource(R.drawable.shape_theme_free_bg);
                            break;
                    }
                }

                break;

            // Case 1001 handles ad items, whose bean carries an ad node that is attached to this
            // item's container.
            case 1001:
                FrameLayout adContainer = helper.getView(R.id.item_native_ad_container);
                AdItemBean adItemBean = (AdItemBean) object;
                adItemBean.getAdNode().attachTo(adContainer);

                break;
            default:
                break;

        }

    }
}
