/*
 * Selectable price card for one VIP type. bind stores the config, type and listener, sets the
 * selected or unselected background, fills the type, price and per-period text, and installs a
 * click handler that reports the type through OnSelectListener. initViews, called by each
 * constructor, must have inflated the item before bind or updateBackground run.
 */
package com.sdk.globals.payment.ui.ve;

import app.widget.core.ConfigStore2;
import app.widget.core.StringDecoder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.payment.R;

import java.text.DecimalFormat;

public class PayPriceGuideView extends FrameLayout {

    public PayPriceGuideView(Context context) {
        super(context);
        initViews(context);
    }

    public PayPriceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayPriceGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TextView typeTv;
    public TextView priceTv;
    public TextView dayPriceTv;
    public View itemView;

    public PriceConfig priceConfig;

    /**
     * Type 1 is the constant-price plan and 2 the yearly card; bind treats any other value as
     * monthly.
     */
    public int vipType = 1;

    public final void initViews(Context context) {

        itemView = LayoutInflater.from(context).
                inflate(R.layout.pay_view_price_guide_item, this, false);
        typeTv = itemView.findViewById(R.id.pay_item_vip_type_tv);
        priceTv = itemView.findViewById(R.id.pay_item_vip_price_tv);
        dayPriceTv = itemView.findViewById(R.id.pay_item_vip_day_price_desc_tv);
        addView(itemView);
    }

    public void bind(PriceConfig priceConfig,
                     int vipType, boolean isSelected,
                     OnSelectListener listener) {
        this.priceConfig = priceConfig;
        this.vipType = vipType;
        this.listener = listener;
        updateBackground(isSelected);
        if (vipType == 1) {
            typeTv.setText(StringDecoder.decode(""));

            // Type 1 picks its price with the same priority as the purchase button: limit mode,
            // then the sale dialog flag, then the constant price.
            boolean isLimitOffersVersion = ConfigStore2.isLimitMode();
            boolean isJieLouVersion = ConfigStore2.isSaleDialogShown();

            //超低价版本
            if (isLimitOffersVersion) {
                priceTv.setText(String.valueOf(this.priceConfig.getLimitOffersPrices()));
            } else if (isJieLouVersion) {
                priceTv.setText(String.valueOf(this.priceConfig.getJianLouPrices()));
            } else {
                priceTv.setText(String.valueOf(this.priceConfig.getConstPrice()));
            }
            dayPriceTv.setText(StringDecoder.decode(""));
        } else if (vipType == 2) {
            //年卡每月价格低于0.1时 不按格式显示每月价格
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
            priceTv.setText(String.valueOf(this.priceConfig.getOneYearPrice()));
            typeTv.setText(StringDecoder.decode(""));
            // The yearly price over 12 gives the monthly figure: 1.0 yields about 0.083, under
            // 0.1, so fixed text is shown, while 36 yields 3 and is formatted.
            if (this.priceConfig.getOneYearPrice() / 12 < 0.1f)
                dayPriceTv.setText(StringDecoder.decode(""));
            else
                dayPriceTv.setText(decimalFormat.format(this.priceConfig.getOneYearPrice() / 12));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
            typeTv.setText(StringDecoder.decode(""));
            priceTv.setText(String.valueOf(this.priceConfig.getOneMonthPrice()));
            // The monthly card formats its whole price directly, with no division.
            dayPriceTv.setText(decimalFormat.format(this.priceConfig.getOneMonthPrice()));
        }

        // The lambda reads this.listener at click time, so a later bind's listener is used; the
        // reported value is the vipType from this bind call.
        this.setOnClickListener(v -> this.listener.onSelect(vipType));

    }

    /**
     * Only the item background changes and no selection state is kept, so callers must call this
     * on each card to move the highlight.
     */
    public void updateBackground(boolean isSelect) {
        //如果选中 就改变背景
        if (isSelect) {
            itemView.setBackgroundResource(R.drawable.pay_shape_price_guide_item_select);
        } else {
            itemView.setBackgroundResource(R.drawable.pay_shape_price_guide_item_not_select);
        }
    }


    public OnSelectListener listener;

    /**
     * onSelect receives the vipType bound to the clicked card.
     */
    public interface OnSelectListener {
        void onSelect(int payType);
    }
}
