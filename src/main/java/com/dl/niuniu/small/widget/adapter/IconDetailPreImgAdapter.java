/*
 * Shows each preview image of an icon detail item in its single registered layout. The image is
 * loaded through AppUtils with corners rounded by 14 passed through pxToDp. Each item must be an
 * IconDetailPreImgDetailBean for the cast to succeed.
 */
package com.dl.niuniu.small.widget.adapter;

import app.widget.core.AppUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dl.niuniu.small.R;
import com.dl.niuniu.small.widget.bean.IconDetailItemBean;

import java.util.List;

public class IconDetailPreImgAdapter extends BaseMultiItemQuickAdapter {

    public IconDetailPreImgAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_icon_detail_pre_img);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IconDetailItemBean.IconDetailPreImgDetailBean bean = (IconDetailItemBean.IconDetailPreImgDetailBean) item;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(AppUtils.pxToDp(getContext(), 14.0F)));
        AppUtils.loadImageWithOptions(getContext(), bean.getImg(), helper.getView(R.id.item_icon_detail_pre_img_iv), options);
    }
}
