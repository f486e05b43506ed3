/*
 * Gson model of the VIP settings: each snake-case JSON key maps onto a camel-case field. Missing
 * keys leave the strings null and useSaleDialogType at 0. The getters only return the fields.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

/**
 * vip常规配置
 */
public class VipCommonConfig {
    /**
     * vip隐私说明
     */
    @SerializedName("vip_privacy_desc")
    public String vipPrivacyDesc;

    /**
     * 挽留弹窗类型
     */
    @SerializedName("use_sale_dialog_type")
    public int useSaleDialogType;

    @SerializedName("re_back_dialog_title")
    public String reBackDialogTitle;

    @SerializedName("re_back_dialog_desc")
    public String reBackDialogDesc;

    public String getVipPrivacyDesc() {
        return vipPrivacyDesc;
    }

    public int getUseSaleDialogType() {
        return useSaleDialogType;
    }

    public String getReBackDialogTitle() {
        return reBackDialogTitle;
    }

    public String getReBackDialogDesc() {
        return reBackDialogDesc;
    }
}
