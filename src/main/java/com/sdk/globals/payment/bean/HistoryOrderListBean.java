/*
 * Gson-mapped order history: the outer bean holds the array under the "list" key, and each nested
 * entry maps order fields from their snake_case JSON names and reports a fixed item type through
 * BaseItemBean.
 */
package com.sdk.globals.payment.bean;

import com.dl.niuniu.small.widget.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 历史订单列表
 */
public class HistoryOrderListBean {

    /**
     * Gson leaves this null when the JSON has no "list" key, so getList can return null as well as
     * an empty list.
     */
    @SerializedName("list")
    public ArrayList<HistoryOrderDetailBean> list;

    public ArrayList<HistoryOrderDetailBean> getList() {
        return list;
    }

    public void setList(ArrayList<HistoryOrderDetailBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer HistoryOrderListBean
     * instance.
     */
    public static class HistoryOrderDetailBean implements BaseItemBean {
        @SerializedName("order_id")
        /**
         * 订单id
         */
        public String orderId;

        @SerializedName("vip_type")
        /**
         * 会员类型
         */
        public int vipType;

        @SerializedName("pay_time")
        /**
         * 支付时间
         */
        public long payTime;

        /**
         * The constructor does not take state, so entries created in code keep this initial 1; no
         * getter or setter exposes it.
         */
        @SerializedName("state")
        /**
         * 支付状态
         */
        public int state = 1;
        @SerializedName("pay_way")
        /**
         * 支付方式
         */
        public int payWay;

        /**
         * Money values are floats, so amounts such as 0.1 are stored only approximately.
         */
        @SerializedName("coupons_value")
        /**
         * 抵扣金额（红包）
         */
        public float couponsValue;

        @SerializedName("pay_money")
        /**
         * 实际支付金额
         */
        public float payMoney;

        /**
         * Argument order differs from field order, and the two floats couponsValue and payMoney
         * sit at the fourth and sixth positions, so swapping them still compiles.
         */
        public HistoryOrderDetailBean(int vipType, long payTime,  int payWay, float couponsValue, String orderId,float payMoney) {
            this.vipType = vipType;
            this.payTime = payTime;
            this.payWay = payWay;
            this.couponsValue = couponsValue;
            this.orderId = orderId;
            this.payMoney = payMoney;
        }

        public float getCouponsValue() {
            return couponsValue;
        }

        @Override
        public int getItemType() {
            // Each entry reports item type 1, whatever its field values.
            return 1;
        }

        public String getOrderId() {
            return orderId;
        }

        public float getPayMoney() {
            return payMoney;
        }

        public long getPayTime() {
            return payTime;
        }

        public int getPayWay() {
            return payWay;
        }

        public int getVipType() {
            return vipType;
        }

        public void setCouponsValue(float couponsValue) {
            this.couponsValue = couponsValue;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayMoney(float payMoney) {
            this.payMoney = payMoney;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }
    }
}
