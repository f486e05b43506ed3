/*
 * Red package settings parsed by Gson from snake_case keys, with defaults in the field
 * initializers. The static RedPackageHelper reads each value and applies the same defaults when
 * the whole config is null, and its open check also depends on global PaymentContext state.
 */
package com.sdk.globals.payment.bean;

import app.widget.core.KsAdConfig;
import app.widget.core.PaymentContext;
import app.widget.core.MessageBuilder;
import app.widget.core.StringDecoder;

import com.google.gson.annotations.SerializedName;

/**
 * 红包配置
 */
public class RedPackageConfig {
    /**
     * 功能开关 1：开启
     */
    @SerializedName("function_open")
    public int open = 0;

    /**
     * 倒计时间隔
     */
    @SerializedName("count_down_interval")
    public long countDownInterval = 60;

    /**
     * 红包金额
     */
    @SerializedName("coupon_price")
    public float couponPrice = 2;


    /**
     * 红包有效时间
     */
    @SerializedName("red_package_valid_time")
    public long redPackageValidTime = 600;

    /**
     * 领取第一个红包后的关闭延迟，默认3
     */
    @SerializedName("acquire_first_close_delay")
    public int acquireFirstCloseDelay = 3;

    /**
     * 是否在展示模式下展示红包
     */
    @SerializedName("is_in_show_mode")
    public int isInShowMode = 1;

    /**
     * 是否自动展示红包 1：展示
     */
    @SerializedName("is_auto_show")
    public int isAutoShow = 1;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decrypt(""));
        MessageBuilder.appendIntField(builder, open, "");
        MessageBuilder.appendLongField(builder, countDownInterval, "");
        MessageBuilder.appendFloatField(builder, couponPrice, "");
        MessageBuilder.appendLongField(builder, redPackageValidTime, "");
        // isInShowMode and isAutoShow are not printed.
        return builder.append(acquireFirstCloseDelay).append('}').toString();
    }

    public static class RedPackageHelper {
        /**
         * Requires PaymentContext's payResultHandler to be a non-null KsAdConfig: null throws
         * NullPointerException and another type fails the cast with ClassCastException. It then
         * returns false while the PaymentContext mode flag is set, and otherwise true only when
         * open is 1. A null config or open 0 gives false.
         */
        public static boolean open(RedPackageConfig config) {
            KsAdConfig ksAdConfig = (KsAdConfig) PaymentContext.InstanceHolder.INSTANCE.payResultHandler;
            if (ksAdConfig == null) {
                throw new NullPointerException();
            }
            if (PaymentContext.isReviewMode()) {
                return false;
            }
            return config != null && config.open == 1;
        }

        public static int getAcquireFirstCloseDelayInterval(RedPackageConfig config) {
            // The fallbacks 3, 60, 2 and 600 in these getters match the field initializers, so a
            // null config and a default-built one give the same values.
            return config == null ? 3 : config.acquireFirstCloseDelay;
        }

        public static long getCountDownInterval(RedPackageConfig config) {
            return config == null ? 60 : config.countDownInterval;
        }

        public static float getCouponPrice(RedPackageConfig config) {
            return config == null ? 2 : config.couponPrice;
        }

        public static long getValidTime(RedPackageConfig config) {
            return config == null ? 600 : config.redPackageValidTime;
        }

        public static boolean isAutoShow(RedPackageConfig config) {
            // A null config counts as true, and any stored value other than 1, such as 0, gives
            // false; isInShowMode follows the same rule.
            return config == null || config.isAutoShow == 1;
        }

        public static boolean isInShowMode(RedPackageConfig config) {
            return config == null || config.isInShowMode == 1;
        }
    }

}
