/*
 * Inflates the VIP order button and keeps its hour, minute and second text views for the order
 * timer to write into. The timer is set from outside through orderInfo. When the view leaves the
 * window, the timer is cancelled and dropped, so it stops ticking into a view that is gone.
 */
package com.dl.niuniu.small.widget.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dl.niuniu.small.R;

import app.widget.core.VipOrderCountDownTimer;

/**
 * The VIP order button of the main page: shows the hours, minutes and seconds left on the order
 * offer; its {@link #orderInfo} timer ticks them down and hides the button when the time is up.
 */
public class VipOrderBtnView extends FrameLayout {

    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    /**
     * Null until a caller sets it. It is reset to null on detach, so it must be set again if the
     * view is attached anew.
     */
    public VipOrderCountDownTimer orderInfo;

    public VipOrderBtnView(Context context) {
        this(context, null);
    }

    public VipOrderBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_layout_vip_order_btn, this, true);
        hourText = findViewById(R.id.view_vip_order_hour_tv);
        minuteText = findViewById(R.id.view_vip_order_minute_tv);
        secondText = findViewById(R.id.view_vip_order_second_tv);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orderInfo != null) {
            orderInfo.cancel();
            orderInfo = null;
        }
    }
}
