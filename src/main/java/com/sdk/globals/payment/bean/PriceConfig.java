/*
 * Price table filled either by Gson from snake_case server keys or by the constructor. It stores
 * current and pre prices for the const, one-year and one-month plans, plus jianLou and limit-offer
 * prices. originalConstPrice keeps the constPrice given at construction, so setConstPrice can
 * change the current value while the first one stays readable.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

/**
 * 价格配置
 */
public class PriceConfig {
    /**
     * 是否显示按钮
     */
    @SerializedName("is_show_price_btn")
    public int isShowPriceBtn = 1;
    /**
     * Current const price; setConstPrice changes it without touching originalConstPrice.
     */
    @SerializedName("const_price")
    public float constPrice;
    /**
     * 构造时传入的constPrice
     */
    @SerializedName("original_const_price")
    public float originalConstPrice;
    /**
     * Stored apart from constPrice and originalConstPrice, and only the constructor or
     * setPreConstPrice sets it in code.
     */
    @SerializedName("pre_const_price")
    public float preConstPrice;
    /**
     * 一个月价格
     */
    @SerializedName("one_month_price")
    public float oneMonthPrice;
    /**
     * 原一个月价格
     */
    @SerializedName("pre_one_month_price")
    public float preOneMonthPrice;
    /**
     * 捡漏价格
     */
    @SerializedName("jian_lou_price")
    public float jianLouPrices;
    /**
     * 限时优惠价格
     */
    @SerializedName("limit_offers_prices")
    public float limitOffersPrices;
    /**
     * 一年价格
     */
    @SerializedName("one_year_price")
    public float oneYearPrice;

    /**
     * 原一年价格
     */
    @SerializedName("pre_one_year_price")
    public float preOneYearPrice;

    /**
     * jianLouPrices is not a parameter and stays 0 until setJianLouPrices or JSON sets it;
     * isShowPriceBtn keeps its initial 1.
     */
    public PriceConfig(float constPrice, float preConstPrice, float oneYearPrice, float preOneYearPrice, float oneMonthPrice, float preOneMonthPrice, float limitOffersPrices) {
        this.constPrice = constPrice;
        // Example: new PriceConfig(9.9f, ...) followed by setConstPrice(6.6f) gives getConstPrice
        // 6.6 and getOriginalConstPrice 9.9.
        this.originalConstPrice = constPrice;
        this.preConstPrice = preConstPrice;
        this.oneYearPrice = oneYearPrice;
        this.preOneYearPrice = preOneYearPrice;
        this.oneMonthPrice = oneMonthPrice;
        this.preOneMonthPrice = preOneMonthPrice;
        this.limitOffersPrices = limitOffersPrices;
    }

    public float getConstPrice() {
        return constPrice;
    }

    /**
     * True only for the value 2; the initial 1, 0 and every other value give false.
     */
    public boolean getIsShowPriceBtn() {
        return isShowPriceBtn == 2;
    }

    public float getJianLouPrices() {
        return jianLouPrices;
    }

    public float getLimitOffersPrices() {
        return limitOffersPrices;
    }

    public float getOneMonthPrice() {
        return oneMonthPrice;
    }

    public float getOneYearPrice() {
        return oneYearPrice;
    }

    public float getOriginalConstPrice() {
        return originalConstPrice;
    }

    public float getPreConstPrice() {
        return preConstPrice;
    }

    public float getPreOneMonthPrice() {
        return preOneMonthPrice;
    }

    public float getPreOneYearPrice() {
        return preOneYearPrice;
    }

    public void setConstPrice(float constPrice) {
        this.constPrice = constPrice;
    }

    public void setIsShowPriceBtn(int isShowPriceBtn) {
        this.isShowPriceBtn = isShowPriceBtn;
    }

    public void setJianLouPrices(float jianLouPrices) {
        this.jianLouPrices = jianLouPrices;
    }

    public void setLimitOffersPrices(float limitOffersPrices) {
        this.limitOffersPrices = limitOffersPrices;
    }

    public void setOneMonthPrice(float oneMonthPrice) {
        this.oneMonthPrice = oneMonthPrice;
    }

    public void setOneYearPrice(float oneYearPrice) {
        this.oneYearPrice = oneYearPrice;
    }

    /**
     * Replaces the construction-time copy, after which getOriginalConstPrice no longer reflects
     * the constructor argument.
     */
    public void setOriginalConstPrice(float originalConstPrice) {
        this.originalConstPrice = originalConstPrice;
    }

    public void setPreConstPrice(float preConstPrice) {
        this.preConstPrice = preConstPrice;
    }

    public void setPreOneMonthPrice(float preOneMonthPrice) {
        this.preOneMonthPrice = preOneMonthPrice;
    }

    public void setPreOneYearPrice(float preOneYearPrice) {
        this.preOneYearPrice = preOneYearPrice;
    }

    @Override
    public String toString() {
        // Field order in the text is const, original, pre const, year, pre year, month, jianLou,
        // pre month, then limit offers; isShowPriceBtn is not printed.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decrypt(""));
        MessageBuilder.appendFloatField(builder, constPrice, "");
        MessageBuilder.appendFloatField(builder, originalConstPrice, "");
        MessageBuilder.appendFloatField(builder, preConstPrice, "");
        MessageBuilder.appendFloatField(builder, oneYearPrice, "");
        MessageBuilder.appendFloatField(builder, preOneYearPrice, "");
        MessageBuilder.appendFloatField(builder, oneMonthPrice, "");
        MessageBuilder.appendFloatField(builder, jianLouPrices, "");
        MessageBuilder.appendFloatField(builder, preOneMonthPrice, "");
        // The last value is appended directly instead of through MessageBuilder, and '}' closes
        // the text.
        return builder.append(limitOffersPrices).append('}').toString();
    }
}
