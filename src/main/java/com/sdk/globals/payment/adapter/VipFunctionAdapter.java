/*
 * Binds each function bean's text into a pay_item_layout_vip_function row. BaseQuickAdapter calls
 * convert for every row it shows, including recycled ones. The list passed to the constructor is
 * the data it displays.
 */
package com.sdk.globals.payment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdk.globals.payment.bean.VipUserFunctionConfig;
import com.sdk.payment.R;

import java.util.List;

/**
 * The VIP functions on the pay page, one row each.
 */
public class VipFunctionAdapter extends BaseQuickAdapter<VipUserFunctionConfig.VipFunctionDetailBean, BaseViewHolder> {

    public VipFunctionAdapter(List<VipUserFunctionConfig.VipFunctionDetailBean> data) {
        super(R.layout.pay_item_layout_vip_function, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VipUserFunctionConfig.VipFunctionDetailBean item) {
        helper.setText(R.id.pay_item_vip_function_text_tv, item.getText());
    }
}
