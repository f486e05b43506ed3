/*
 * Shows a red-package entry that, when tapped, opens either a countdown dialog or the payment
 * activity with redPackageKey. Eligibility comes from the shared payment config and from the time
 * elapsed since the first launch stored in PaymentPrefs. The whole view is hidden when the package
 * is not open, the VIP flag is set or the valid window has passed. initViews sets the initial
 * visibility and wires taps to showRedPackage(true).
 */
package com.sdk.globals.payment.ui.ve;

import app.widget.core.ActivityState;
import app.widget.core.CountdownDialog;
import app.widget.core.ConfigLoader;
import app.widget.core.Logger4;
import app.widget.core.ToastUtils;
import app.widget.core.PaymentPrefs;
import app.widget.core.PrefsHelper;
import app.widget.core.PaymentContext;
import app.widget.core.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.RedPackageConfig;
import com.sdk.globals.payment.ui.PayActivity2;
import com.sdk.payment.R;

import java.lang.ref.WeakReference;

public class RedPackageView extends RelativeLayout {
    public static final String redPackageKey = StringDecoder.decode("");

    public View container;
    public TextView countDownText;
    public boolean dismissed = false;

    public RedPackageView(Context context) {
        super(context);
        initViews(context);
    }

    public RedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RedPackageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void showRedPackage(boolean isUser) {
        RedPackageConfig config = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        // A null config or an expired window hides the entry; the toast appears only when isUser
        // is true, as it is for taps.
        if (config == null || !isWithinValidTime(config)) {
            if (isUser) {
                ToastUtils.showShortToast(StringDecoder.decode(""));
            }
            setVisibility(GONE);
        } else {
            // While the countdown is still running, show the countdown instead of opening the package
            if (!(Boolean) PrefsHelper.InstanceHolder.INSTANCE.get(PaymentContext.InstanceHolder.INSTANCE.application, PaymentPrefs.PREFS_NAME, PaymentPrefs.FLAG_KEY, false)) {
                // Elapsed seconds are compared with the countdown interval, and Math.abs keeps the
                // gap positive if the clock is behind the stored time. E.g. an interval of 300
                // with 120 s elapsed shows the dialog and returns without launching.
                long init = PaymentPrefs.INSTANCE.getFirstLaunchTime();
                long now = System.currentTimeMillis();
                long d = Math.abs(now - init);
                if (d / 1000 < RedPackageConfig.RedPackageHelper.getCountDownInterval(config)) {
                    // The current activity is held through a weak reference, so null is passed on
                    // when no reference exists or it has been cleared.
                    WeakReference<Activity> activityRef = ((ActivityState.Holder) null).instance.activityRef;
                    CountdownDialog.show(activityRef != null ? activityRef.get() : null);
                    return;
                }
            }
            WeakReference<Activity> activityRef = ((ActivityState.Holder) null).instance.activityRef;
            PayActivity2.launch(activityRef != null ? activityRef.get() : null, redPackageKey);
        }
    }

    public final boolean isWithinValidTime(RedPackageConfig config) {
        if (!RedPackageConfig.RedPackageHelper.open(config)) return false;
        if (PaymentPrefs.INSTANCE.isVipFlagSet()) return false;

        // validTime is in seconds and the duration in milliseconds: a validTime of 86400 keeps the
        // entry valid for 86,400,000 ms after first launch. There is no Math.abs here, so a stored
        // time later than now gives a negative duration, which counts as valid.
        long validTime = RedPackageConfig.RedPackageHelper.getValidTime(config);
        long now = System.currentTimeMillis();
        long init = PaymentPrefs.INSTANCE.getFirstLaunchTime();
        long duration = now - init;
        Logger4.logError(StringDecoder.decode("") + now + StringDecoder.decode("") + init + StringDecoder.decode("") + validTime + StringDecoder.decode("") + (duration / 1000));
        return duration <= validTime * 1000;
    }

    public final void initViews(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.pay_view_red_package_view, this, false);
        countDownText = container.findViewById(R.id.pay_view_red_package_count_down_tv);
        addView(container);
        // A missing config triggers a refresh before the config is read again below.
        if (PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig() == null) {
            ConfigLoader.INSTANCE.refreshConfig(false, null);
        }
        RedPackageConfig config = PaymentContext.InstanceHolder.INSTANCE.config.getRedPackageConfig();
        long countDownInterval = RedPackageConfig.RedPackageHelper.getCountDownInterval(config);
        if (!isWithinValidTime(config)) {
            setVisibility(GONE);
        } else {
            long init = PaymentPrefs.INSTANCE.getFirstLaunchTime();
            long now = System.currentTimeMillis();
            long d = Math.abs(now - init);
            // The comparison is strict: with an interval of 300, the countdown text stays visible
            // at exactly 300 elapsed seconds and is hidden from 301.
            if (d / 1000 > countDownInterval) {
                countDownText.setVisibility(GONE);
            }
        }
        container.setOnClickListener(v -> showRedPackage(true));
    }
}
