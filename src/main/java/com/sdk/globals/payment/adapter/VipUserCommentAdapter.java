/*
 * Fills each pay_item_layout_vip_user_comment row from a comment bean when BaseQuickAdapter binds
 * it. All four texts and the icon are set on every call, so a recycled row keeps nothing from its
 * last item.
 */
package com.sdk.globals.payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdk.globals.payment.bean.UserCommentConfig;
import com.sdk.payment.R;

import java.util.List;

/**
 * The users' comments on the pay page: name, job, VIP type and comment; the sex icon tells boy from girl.
 */
public class VipUserCommentAdapter extends BaseQuickAdapter<UserCommentConfig.UserCommentListBean, BaseViewHolder> {

    public VipUserCommentAdapter(List<UserCommentConfig.UserCommentListBean> data) {
        super(R.layout.pay_item_layout_vip_user_comment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserCommentConfig.UserCommentListBean item) {
        helper.setText(R.id.pay_item_user_comment_name_tv, item.getName());
        helper.setText(R.id.pay_item_user_comment_job_tv, item.getJob());
        helper.setText(R.id.pay_item_user_comment_vip_type_tv, item.getVipType());
        helper.setText(R.id.pay_item_user_comment_text_tv, item.getComment());
        // Only sex 1 gets the boy drawable; 0, 2 or any other value shows the girl drawable.
        helper.setImageResource(R.id.pay_item_user_comment_sex_iv, item.getSex() == 1
                ? R.drawable.pay_vip_comment_bottom_boy : R.drawable.pay_vip_comment_bottom_girl);
    }
}
