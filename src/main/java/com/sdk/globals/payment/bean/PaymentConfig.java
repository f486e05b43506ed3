/*
 * SDK settings assembled through the nested Builder: the caller sets values with chainable
 * setters, and build() copies every builder field into a new PaymentConfig through the private
 * constructor. Builder defaults are isQuickLogin true, isUseThirdLogin false and
 * isRegisterSaveAccount true, and unset strings and objects stay null. After building, only
 * priceConfig, redPackageConfig and guideConfig have setters, although every field is public and
 * can be reassigned directly.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.ProgressListener;

import android.util.SparseIntArray;

/**
 * Sdk配置参数
 */
public class PaymentConfig {
    /**
     * 微信AppId
     */
    public String wxAppId;

    /**
     * Set only together with wxAppId, through setWxAppId(String, String).
     */
    public String wxSecret;

    /**
     * 渠道名称
     */
    public String channel;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * COS存储Host
     */
    public String cosHost;

    /**
     * COS存储Region
     */
    public String cosRegion;

    /**
     * 存储桶的名称
     */
    public String cosBucketName;

    /**
     * 应用id
     */
    public String appId;

    /**
     * 后台host
     */
    public String host;
    /**
     * Vip价格配置
     */
    public PriceConfig priceConfig;

    /**
     * 服务器配置
     */
    public String serverConfig;

    /**
     * vipItemId与图标id的对应关系
     */
    public SparseIntArray vipItemIconIds;

    /**
     * 引导操作页资源id(视频与音乐)
     */
    public int guidePageVideoResourceId;
    /**
     * Set together with the video id through setGuidePageResource; both stay 0 when that setter is
     * never called.
     */
    public int guidePageMusicResourceId;

    /**
     * 默认为true
     */
    public boolean isQuickLogin;

    /**
     * 是否使用第三方登录
     */
    public boolean isUseThirdLogin;

    /**
     * 红包配置
     */
    public RedPackageConfig redPackageConfig;

    /**
     * 事件监听者
     */
    public ProgressListener eventListener;

    /**
     * 默认为true
     */
    public boolean isRegisterSaveAccount = true;

    /**
     * The private constructor does not copy guideConfig, so a freshly built config always has null
     * here until setGuideConfig is called.
     */
    public VipGuideConfig guideConfig;

    public VipGuideConfig getGuideConfig() {
        return guideConfig;
    }

    public void setGuideConfig(VipGuideConfig guideConfig) {
        this.guideConfig = guideConfig;
    }

    /**
     * Only references are copied, so the SparseIntArray, listener and config objects are shared
     * with the builder; later changes to those objects show through both.
     */
    private PaymentConfig(Builder builder) {
        this.userId = builder.userId;
        this.appId = builder.appId;
        this.wxAppId = builder.wxAppId;
        this.wxSecret = builder.wxSecret;
        this.host = builder.host;
        this.cosHost = builder.cosHost;
        this.cosRegion = builder.cosRegion;
        this.channel = builder.channel;
        this.priceConfig = builder.priceConfig;
        this.redPackageConfig = builder.redPackageConfig;
        this.vipItemIconIds = builder.vipItemIconIds;
        this.serverConfig = builder.serverConfig;
        this.eventListener = builder.eventListener;
        this.cosBucketName = builder.cosBucketName;
        // A plain boolean field would default to false, so the true documented on the field comes
        // only from the builder's initializer.
        this.isQuickLogin = builder.isQuickLogin;
        this.isUseThirdLogin = builder.isUseThirdLogin;
        this.guidePageVideoResourceId = builder.guidePageVideoResourceId;
        this.guidePageMusicResourceId = builder.guidePageMusicResourceId;
        // Overwrites the field's own true initializer with the builder value, which is also true
        // unless setRegisterSaveAccount(false) was called.
        this.isRegisterSaveAccount = builder.isRegisterSaveAccount;
    }


    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCosBucketName() {
        return cosBucketName;
    }

    public String getCosHost() {
        return cosHost;
    }

    public String getCosRegion() {
        return cosRegion;
    }

    public ProgressListener getEventListener() {
        return eventListener;
    }

    public int getGuidePageMusicResourceId() {
        return guidePageMusicResourceId;
    }

    public int getGuidePageVideoResourceId() {
        return guidePageVideoResourceId;
    }

    public String getHost() {
        return host;
    }

    public PriceConfig getPriceConfig() {
        return priceConfig;
    }

    public RedPackageConfig getRedPackageConfig() {
        return redPackageConfig;
    }

    public String getServerConfig() {
        return serverConfig;
    }

    public String getUserId() {
        return userId;
    }

    public SparseIntArray getVipItemIconIds() {
        return vipItemIconIds;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxSecret() {
        return wxSecret;
    }

    public boolean isQuickLogin() {
        return isQuickLogin;
    }

    public boolean isRegisterSaveAccount() {
        return isRegisterSaveAccount;
    }

    public boolean isUseThirdLogin() {
        return isUseThirdLogin;
    }

    public void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public void setRedPackageConfig(RedPackageConfig redPackageConfig) {
        this.redPackageConfig = redPackageConfig;
    }

    /**
     * Holds public fields with their own defaults; each setter returns this so calls can be
     * chained before build().
     */
    public static class Builder {
        public String channel;
        public String wxAppId;
        public String wxSecret;
        public String appId;
        public String host;
        public String cosHost;
        public String cosRegion;
        public String cosBucketName;
        public ProgressListener eventListener;
        public SparseIntArray vipItemIconIds;
        public int guidePageVideoResourceId;
        public int guidePageMusicResourceId;
        public String userId;
        public String serverConfig;
        public RedPackageConfig redPackageConfig;
        public PriceConfig priceConfig;
        /**
         * 默认为true
         */
        public boolean isQuickLogin = true;
        /**
         * 默认为false
         */
        public boolean isUseThirdLogin = false;

        public boolean isRegisterSaveAccount = true;

        /**
         * No check is made: unset strings stay null and build() can be called repeatedly, each
         * call giving a new PaymentConfig that shares the same referenced objects.
         */
        public PaymentConfig build() {
            return new PaymentConfig(this);
        }

        /**
         * Named without the set prefix, unlike the other setters, but it behaves the same and
         * returns this.
         */
        public Builder isQuickLogin(boolean isQuickLogin) {
            this.isQuickLogin = isQuickLogin;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setCosBucketName(String cosBucketName) {
            this.cosBucketName = cosBucketName;
            return this;
        }

        public Builder setCosHost(String cosHost) {
            this.cosHost = cosHost;
            return this;
        }

        public Builder setCosRegion(String cosRegion) {
            this.cosRegion = cosRegion;
            return this;
        }

        public Builder setEventListener(ProgressListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        /**
         * Both resource ids are set in one call; passing 0 for either leaves it at the same value
         * as never calling this.
         */
        public Builder setGuidePageResource(int videoId, int musicId) {
            this.guidePageVideoResourceId = videoId;
            this.guidePageMusicResourceId = musicId;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPriceConfig(PriceConfig priceConfig) {
            this.priceConfig = priceConfig;
            return this;
        }

        public Builder setRedPackageConfig(RedPackageConfig redPackageConfig) {
            this.redPackageConfig = redPackageConfig;
            return this;
        }

        public Builder setRegisterSaveAccount(boolean isRegisterSaveAccount) {
            this.isRegisterSaveAccount = isRegisterSaveAccount;
            return this;
        }

        public Builder setServerConfig(String serverConfig) {
            this.serverConfig = serverConfig;
            return this;
        }

        public Builder setUseThirdLogin(boolean isUseThirdLogin) {
            this.isUseThirdLogin = isUseThirdLogin;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setVipItemIconIds(SparseIntArray vipItemIconIds) {
            this.vipItemIconIds = vipItemIconIds;
            return this;
        }

        /**
         * The id and secret are always set as a pair, so passing null for one clears it while
         * setting the other.
         */
        public Builder setWxAppId(String wxAppId, String wxSecret) {
            this.wxAppId = wxAppId;
            this.wxSecret = wxSecret;
            return this;
        }

    }
}
