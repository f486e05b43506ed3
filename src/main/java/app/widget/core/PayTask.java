/*
 * Holds what one payment needs (pay way, result callback and activity) until the server's order
 * info arrives through pay(). Pay way 2 launches Alipay with the order number. Any other value
 * feeds the order info to a new PayResponseCallback.
 */
package app.widget.core;

import android.app.Activity;

/**
 * Pays a created order in the way chosen: 2 through Alipay ({@link AliPayLauncher}), else through
 * WeChat ({@link PayResponseCallback}); the result goes to {@link #callback}.
 */
public class PayTask {
    public String orderInfo;
    public final int payWay;
    public final PayCallback callback;
    public final Activity activity;

    public PayTask(String orderInfo, int payWay, PayCallback callback, Activity activity) {
        this.orderInfo = orderInfo;
        this.payWay = payWay;
        this.callback = callback;
        this.activity = activity;
    }

    /** Pays the order the server created; orderInfo is the server's answer for it. */
    public void pay(String orderNo, String orderInfo) {
        // Each pay() call replaces the order info given to the constructor, so the field always
        // holds the latest server answer.
        this.orderInfo = orderInfo;
        if (payWay == 2) {
            AliPayLauncher.pay(activity, orderNo, orderInfo, callback);
        } else {
            new PayResponseCallback(callback).apply(orderInfo);
        }
    }
}
