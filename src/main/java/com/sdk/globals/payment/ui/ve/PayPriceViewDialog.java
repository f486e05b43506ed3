/*
 * Builds the dialog variant of the price card: every constructor calls initViews, which inflates
 * that layout and adds its root to this frame. Unlike the regular price card, it holds no price
 * config, listener or selection state; only the inflated root is kept in a field.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.payment.R;

public class PayPriceViewDialog extends FrameLayout {
    /**
     * Inflated layout root; its children stay reachable through findViewById.
     */
    public View container;

    public PayPriceViewDialog(Context context) {
        super(context);
        initViews(context);
    }

    public PayPriceViewDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PayPriceViewDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // With attachToRoot false, the XML root takes FrameLayout params from this frame before
        // addView attaches it.
        container = LayoutInflater.from(context).inflate(R.layout.pay_view_price_item_dialog, this, false);
        TextView typeText = container.findViewById(R.id.pay_item_vip_type_tv);
        TextView userLikeText = container.findViewById(R.id.pay_item_vip_user_like_tv);
        TextView priceText = container.findViewById(R.id.pay_item_vip_price_tv);
        TextView symbolText = container.findViewById(R.id.pay_item_vip_symbol_tv);
        TextView dayPriceDescText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv);
        TextView dayMonthText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv_month);
        TextView daySymbolText = container.findViewById(R.id.pay_item_vip_day_price_desc_tv_symbol);
        View dayRoot = container.findViewById(R.id.pay_item_vip_day_price_desc_root);
        addView(container);
    }
}
