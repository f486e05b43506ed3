/*
 * Top-level server settings parsed by Gson, with each sub-configuration under its own JSON key.
 * Getters and setters only pass references. A key absent from the JSON leaves its field null, so
 * callers check before use. toString prints only the price and red package parts, through their
 * own toString methods.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

/**
 * 服务器配置信息
 */
public class ServerConfigInfo {
    /**
     * 常规配置
     */
    @SerializedName("common_config")
    public VipCommonConfig commonConfig;
    /**
     * vip引导配置
     */
    @SerializedName("guide_config")
    public VipGuideConfig guideConfig;

    /**
     * 价格配置
     */
    @SerializedName("price_config")
    public PriceConfig priceConfig;

    /**
     * 红包配置
     */
    @SerializedName("red_package")
    public RedPackageConfig redPackageConfig;

    /**
     * vip等级功能对比配置
     */
    @SerializedName("user_function_config")
    public VipUserFunctionConfig userFunctionConfig;

    /**
     * The JSON key "recent_open_user" differs in wording from the field name, so renaming either
     * one breaks the mapping.
     */
    @SerializedName("recent_open_user")
    public RecentUserOpenVipConfig recentUserOpenVipConfig;

    /**
     * vip页面用户好评后台配置
     */
    @SerializedName("user_comment")
    public UserCommentConfig userCommentConfig;


    public VipCommonConfig getCommonConfig() {
        return commonConfig;
    }

    public VipGuideConfig getGuideConfig() {
        return guideConfig;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public RecentUserOpenVipConfig getRecentUserOpenVipConfig() {
        return recentUserOpenVipConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public UserCommentConfig getUserCommentConfig() {
        return userCommentConfig;
    }

    public VipUserFunctionConfig getUserFunctionConfig() {
        return userFunctionConfig;
    }

    public void setCommonConfig(VipCommonConfig commonConfig) {
        this.commonConfig = commonConfig;
    }

    public void setGuideConfig(VipGuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public void setRecentUserOpenVipConfig(RecentUserOpenVipConfig recentUserOpenVipConfig) {
        this.recentUserOpenVipConfig = recentUserOpenVipConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig) {
        this.redPackageConfig = redPackageConfig;
    }

    public void setUserCommentConfig(UserCommentConfig userCommentConfig) {
        this.userCommentConfig = userCommentConfig;
    }

    public void setUserFunctionConfig(VipUserFunctionConfig userFunctionConfig) {
        this.userFunctionConfig = userFunctionConfig;
    }

    @Override
    public String toString() {
        // String concatenation prints a null sub-configuration as the text "null" instead of
        // throwing.
        return StringDecoder.decrypt("") + priceConfig+ StringDecoder.decrypt("") + redPackageConfig + "}";
    }
}
