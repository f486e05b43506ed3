/*
 * Binds each order bean into a pay_item_history_order row. BaseQuickAdapter calls convert for
 * every row it shows, including recycled ones. Every view, coupon visibility included, is set on
 * each call, so no row keeps values from a previous order.
 */
package com.sdk.globals.payment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.payment.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's paid orders: plan, amount, way, time, order id, and the coupon when one was used.
 */
public class HistoryOrderAdapter extends BaseQuickAdapter<HistoryOrderListBean.HistoryOrderDetailBean, BaseViewHolder> {

    public HistoryOrderAdapter(List<HistoryOrderListBean.HistoryOrderDetailBean> data) {
        super(R.layout.pay_item_history_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryOrderListBean.HistoryOrderDetailBean item) {
        int vipType = item.getVipType();
        // 1 shows pay_history_vip_type_const, 2 the yearly string, and any other value falls back
        // to the monthly one.
        helper.setText(R.id.pay_item_history_vip_type_tv, vipType == 1 ? R.string.pay_history_vip_type_const
                : vipType == 2 ? R.string.pay_history_vip_type_year : R.string.pay_history_vip_type_month);
        helper.setText(R.id.pay_item_history_price, String.valueOf(item.getPayMoney()));
        // Only 1 means WeChat; every other value, unknown ones too, shows as Alipay.
        helper.setText(R.id.pay_item_history_vip_pay_way_tv, item.getPayWay() == 1
                ? R.string.pay_history_way_wx : R.string.pay_history_way_ali);
        helper.setText(R.id.pay_item_history_vip_pay_time_tv,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(item.getPayTime())));
        helper.setText(R.id.pay_item_history_order_id_tv, item.getOrderId());
        // The coupon block is hidden unless the value is positive, but its text is set either way.
        helper.getView(R.id.pay_item_history_coupon).setVisibility(item.getCouponsValue() > 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.pay_item_history_coupon_item_tv, String.valueOf(item.getCouponsValue()));
    }
}
