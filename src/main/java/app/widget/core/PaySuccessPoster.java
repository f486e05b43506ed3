/*
 * When run, it first replaces PayHelper's static payCallback with its own callback, then reports
 * the order id through PayHelper.onPaySucceeded.
 */
package app.widget.core;

/**
 * 支付成功后在主线程回调，携带原始订单 ID。
 */
public class PaySuccessPoster implements Runnable {
    public final PayCallback callback;
    public final String orderId;

    public PaySuccessPoster(PayCallback callback, String orderId) {
        this.callback = callback;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        PayHelper.payCallback = callback;
        PayHelper.onPaySucceeded(orderId);
    }
}
