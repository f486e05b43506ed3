/*
 * Purchase button that shows the price to pay for a chosen VIP type, the original price, a date
 * label and a red-package coupon note. setPayType is the entry point: it records the type, decides
 * coupon visibility from the red-package config and the login and VIP flags, and fills the
 * original price. It then calls getFinalPrice, which subtracts the price tied to getVipType and
 * hands the result to calculateRedPackagePrice for the coupon deduction. Config is read from
 * PaymentContext on each call, so the button reflects it only as of the last setPayType.
 */
package com.sdk.globals.payment.ui.ve;

import app.widget.core.CommonUtils;
import app.widget.core.PaymentContext;
import app.widget.core.ConfigStore2;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentPrefs;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.payment.R;

public class PayOpenBtn extends FrameLayout {


    /**
     * 1, 2 and 3 select the constant, one-year and one-month prices; any other value leaves the
     * original price at 0 and the date label unchanged.
     */
    public int payType = 1;

    public PayOpenBtn(Context context) {
        super(context);
        initViews(context);
    }

    public PayOpenBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayOpenBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflated without attaching, then added explicitly after the child views are looked up on its
     * root.
     */
    public final void initViews(Context context) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.pay_view_open_btn, this, false);
        prePriceTv = itemView.findViewById(R.id.pay_view_vip_open_pre_price_tv);
        triggerPriceTv = itemView.findViewById(R.id.pay_view_vip_open_trigger_price_tv);
        triggerDateTv = itemView.findViewById(R.id.pay_view_vip_open_trigger_date_tv);
        couponsTv = itemView.findViewById(R.id.pay_view_vip_open_trigger_coupons_tv);
        prePriceRoot = itemView.findViewById(R.id.pay_view_vip_open_pre_price_root);
        addView(itemView);
    }

    public void setPayType(int payType) {
        this.payType = payType;
        RedPackageConfig redPackageConfig = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        boolean isOpenRedPackage = RedPackageConfig.RedPackageHelper.open(redPackageConfig);

        //显示红包优惠券
        if (isOpenRedPackage) {
            boolean isLogin = PaymentPrefs.INSTANCE.isLoginFlagSet();
            boolean isVip = PaymentPrefs.INSTANCE.isVipFlagSet();
            // The coupon note shows only for a non-VIP user who is logged in or when the config is
            // in show mode; red packages being off also hides it.
            if (isLogin || RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                if (isVip) {
                    //如果已经是Vip 不显示
                    couponsTv.setVisibility(GONE);
                } else {
                    couponsTv.setVisibility(VISIBLE);
                    float coupons = RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                    // The coupon goes through String.valueOf of a float, so 5 appears as 5.0.
                    couponsTv.setText(String.format(getContext().getString(R.string.voice_vip_bottom_coupons_desc), String.valueOf(coupons)));
                }
            } else {
                couponsTv.setVisibility(GONE);
            }
        } else {
            couponsTv.setVisibility(GONE);
        }

        PriceConfig priceConfig = PaymentContext.InstanceHolder.INSTANCE.config.getPriceConfig();
        float prePrice = 0F;
        if (payType == 1) {
            prePrice = priceConfig.getPreConstPrice();
            triggerDateTv.setText(StringDecoder.decode(""));
        } else if (payType == 2) {
            prePrice = priceConfig.getPreOneYearPrice();
            triggerDateTv.setText(StringDecoder.decode(""));
        } else if (payType == 3) {
            prePrice = priceConfig.getPreOneMonthPrice();
            triggerDateTv.setText(StringDecoder.decode(""));
        }

        // getFinalPrice reads payType, so it must run after the assignment above.
        float finalPrice = getFinalPrice();
        triggerPriceTv.setText(StringDecoder.decode("") + CommonUtils.formatFloat(finalPrice) + StringDecoder.decode(""));
        // prePrice is appended as a float, e.g. 30 shows as 30.0.
        prePriceTv.setText(StringDecoder.decode("") + prePrice);

        //判断后管是否显示支付和原价
        if (priceConfig != null) {
            // Prices show when the config asks for it or when limit mode or the sale dialog flag
            // is set.
            if (priceConfig.getIsShowPriceBtn() || ConfigStore2.isLimitMode() || ConfigStore2.isSaleDialogShown()) {
                triggerPriceTv.setVisibility(View.VISIBLE);
                prePriceRoot.setVisibility(View.VISIBLE);
            } else {
                triggerPriceTv.setVisibility(View.GONE);
                prePriceRoot.setVisibility(View.GONE);
            }
        }
    }

    public TextView prePriceTv;
    public TextView triggerPriceTv;
    public TextView triggerDateTv;
    public TextView couponsTv;
    public View prePriceRoot;

    private float getFinalPrice() {
        PriceConfig priceConfig = PaymentContext.InstanceHolder.INSTANCE.config.getPriceConfig();
        // 2 and 3 map to the one-year and one-month price as currentPrice; any other value leaves
        // 0, so nothing is deducted.
        int network = PaymentFlowKt.getVipType();
        float currentPrice = 0F;
        if (network == 2) {
            currentPrice = priceConfig.getOneYearPrice();
        } else if (network == 3) {
            currentPrice = priceConfig.getOneMonthPrice();
        }
        boolean isLimitOffersVersion = ConfigStore2.isLimitMode();
        boolean isJieLouVersion = ConfigStore2.isSaleDialogShown();

        float price = 0F;
        //判断是那种VIP再计算 使用这种VIP对应的价格计算开通价格
        if (payType == 1) {
            // Type 1 picks its base price by priority, limit mode first, then the sale dialog
            // flag, then the constant price; e.g. base 68 with currentPrice 30 gives 38.
            if (isLimitOffersVersion) {
                price = priceConfig.getLimitOffersPrices() - currentPrice;
            } else if (isJieLouVersion) {
                price = priceConfig.getJianLouPrices() - currentPrice;
            } else {
                price = priceConfig.getConstPrice() - currentPrice;
            }

        } else if (payType == 2) {
            /*年卡价格高于当前价格时 显示差价*/
            if (priceConfig.getOneYearPrice() > currentPrice)
                price = priceConfig.getOneYearPrice() - currentPrice;
        } else if (payType == 3) {
            /*月卡价格高于当前价格时 显示差价*/
            if (priceConfig.getOneMonthPrice() > currentPrice)
                price = priceConfig.getOneMonthPrice() - currentPrice;
        }
        // Only type 1 can go below zero here, when its base is under currentPrice; the result is
        // clamped to 0.
        if (price < 0) price = 0F;

        return calculateRedPackagePrice(price);
    }

    /**
     * Deducts the coupon only for a logged-in non-VIP user outside show mode, so in show mode the
     * note can appear while nothing is taken off. A coupon larger than the price yields 0.1 rather
     * than 0: price 3 with coupon 5 gives 0.1, price 8 gives 3, and an equal coupon gives 0.
     */
    private float calculateRedPackagePrice(float price) {
        RedPackageConfig redPackageConfig = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        boolean isOpenRedPackage = RedPackageConfig.RedPackageHelper.open(redPackageConfig);
        //计算红包优惠
        if (isOpenRedPackage) {
            boolean isLogin = PaymentPrefs.INSTANCE.isLoginFlagSet();
            boolean isVip = PaymentPrefs.INSTANCE.isVipFlagSet();
            //已登录、非Vip且不在展示模式时扣除红包金额
            if ((isLogin && !isVip) && !RedPackageConfig.RedPackageHelper.isInShowMode(redPackageConfig)) {
                float coupons = RedPackageConfig.RedPackageHelper.getCouponPrice(redPackageConfig);
                if (price - coupons < 0)
                    price = 0.1f;
                else
                    price = price - coupons;

            }
        }
        return price;

    }

}
