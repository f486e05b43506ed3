/*
 * Renders one selectable price card and reports taps to a listener. setData stores the config,
 * type and listener, restyles the card for the selected state, fills in the price texts and
 * installs the click handler. The child views are looked up once in initViews, which every
 * constructor calls. updatePrices reads priceConfig without a null check, so setData must run
 * before it.
 */
package com.sdk.globals.payment.ui.ve;

import app.widget.core.StringDecoder;
import app.widget.core.ConfigStore2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.payment.R;

import java.text.DecimalFormat;

public class PayPriceView extends FrameLayout {

    public interface PriceSelectListener {
        void onPriceSelected(int type);
    }
    public View container;
    public TextView typeText;
    public TextView userLikeText;
    public TextView priceText;
    public TextView symbolText;
    public TextView dayPriceDescText;
    public TextView dayMonthText;
    public TextView daySymbolText;
    public View dayPriceRoot;
    // 1: membership price, 2: yearly price, anything else: monthly price
    public int priceType = 1;
    public PriceConfig priceConfig;
    public PriceSelectListener listener;

    public PayPriceView(Context context) {
        super(context);
        initViews(context);
    }

    public PayPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("DefaultLocale")
    public void updatePrices()
    {
        // Membership card: limit-offer mode wins over the sale-dialog flag, and with neither set
        // the regular constant price is shown.
        if (priceType == 1) {
            typeText.setText(StringDecoder.decode(""));
            boolean limitOffer = ConfigStore2.isLimitMode();
            boolean jianLou = ConfigStore2.isSaleDialogShown();
            if (limitOffer) {
                priceText.setText(String.valueOf(priceConfig.getLimitOffersPrices()));
                // Both promotional branches hide the per-day price row, enlarge the price to 26
                // and shrink the symbol to 11 (sp, the TextView default unit); the constant-price
                // branch keeps the layout's own sizes.
                dayPriceDescText.setVisibility(View.GONE);
                dayMonthText.setVisibility(View.GONE);
                daySymbolText.setVisibility(View.GONE);
                dayPriceRoot.setVisibility(View.GONE);
                priceText.setTextSize(26);
                symbolText.setTextSize(11);
                typeText.setText(StringDecoder.decode(""));
            } else if (jianLou){
                priceText.setText(String.valueOf(priceConfig.getJianLouPrices()));
                dayPriceDescText.setVisibility(View.GONE);
                dayMonthText.setVisibility(View.GONE);
                daySymbolText.setVisibility(View.GONE);
                dayPriceRoot.setVisibility(View.GONE);
                priceText.setTextSize(26);
                symbolText.setTextSize(11);
                typeText.setText(StringDecoder.decode(""));
            } else {
                priceText.setText(String.valueOf(priceConfig.getConstPrice()));
            }
            dayPriceDescText.setText(StringDecoder.decode(""));
            userLikeText.setVisibility(View.VISIBLE);
        } else if (priceType == 2) {
            // Yearly card: the description shows the yearly price spread over 12 months, e.g. a
            // yearly price of 60 gives 5.0 per month, formatted with df.
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            priceText.setText(String.valueOf(priceConfig.getOneYearPrice()));
            typeText.setText(StringDecoder.decode(""));
            float monthPrice = priceConfig.getOneYearPrice() / 12f;
            // Very low yearly prices use a fixed description instead: a yearly price of 1 gives
            // about 0.083 per month, below 0.1.
            if (monthPrice < 0.1f) {
                dayPriceDescText.setText(StringDecoder.decode(""));
            } else {
                dayPriceDescText.setText(String.format(StringDecoder.decode(""), df.format(priceConfig.getOneYearPrice() / 12f)));
            }
        } else {
            // Any type other than 1 or 2 is treated as monthly; the monthly price is formatted
            // directly, with no division.
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
            typeText.setText(StringDecoder.decode(""));
            priceText.setText(String.valueOf(priceConfig.getOneMonthPrice()));
            dayPriceDescText.setText(String.format(StringDecoder.decode(""), df.format(priceConfig.getOneMonthPrice())));
        }
        // INVISIBLE rather than GONE keeps the badge's space in the layout on non-membership
        // cards.
        userLikeText.setVisibility(priceType == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public final void initViews(Context context) {
        // Passing this frame as parent with attachToRoot false gives the XML root FrameLayout
        // params; addView then attaches it.
        container = LayoutInflater.from(context).inflate(R.layout.pay_view_price_item, this, false);
        typeText = container.findViewById(R.id.pay_item_vip_type_tv);
        userLikeText = container.findViewById(R.id.pay_item_vip_user_like_tv);
        priceText = container.findViewById(R.id.pay_item_vip_price_tv);
        symbolText = container.findViewById(R.id.pay_item_vip_symbol_tv);
        dayPriceDescText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv);
        dayMonthText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv_month);
        daySymbolText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv_symbol);
        dayPriceRoot = container.findViewById(R.id.pay_item_vip_day_price_desc_root2);
        addView(container);
    }

    public void setData(PriceConfig priceConfig, int priceType, boolean isSelected, PriceSelectListener listener) {
        // Fields are stored first because updateSelection and updatePrices both branch on
        // priceType and read priceConfig.
        this.priceConfig = priceConfig;
        this.priceType = priceType;
        this.listener = listener;
        updateSelection(isSelected);
        updatePrices();
        // The lambda reads the listener field at tap time and calls it without a null check; the
        // type it reports is this call's parameter, not the field.
        setOnClickListener(v -> this.listener.onPriceSelected(priceType));
    }

    public void updateSelection(boolean isSelected) {
        if (isSelected) {
            // Type 1 has its own pair of selected and unselected backgrounds; every other type
            // shares the other pair.
            container.setBackgroundResource(priceType == 1
                    ? R.drawable.pay_shape_price_item_select2
                    : R.drawable.pay_shape_price_item_select);
            typeText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        } else {
            container.setBackgroundResource(priceType == 1
                    ? R.drawable.pay_shape_price_item_not_select2
                    : R.drawable.pay_shape_price_item_not_select);
            typeText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }
        // Only the type label's colour depends on selection; these colours are the same in both
        // states.
        priceText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        symbolText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        dayPriceDescText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        dayMonthText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        daySymbolText.setTextColor(Color.parseColor(StringDecoder.decode("")));
    }
}
