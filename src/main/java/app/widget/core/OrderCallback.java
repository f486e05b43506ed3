/*
 * Wraps a caller's PayCallback for one order. It clears PayHelper.dialogEnabled on both failure
 * and success before forwarding; events pass straight through.
 */
package app.widget.core;

/**
 * Result of paying one order: ends the pending-payment state and hands the result on to the
 * caller's callback, the order number as the outer order id.
 */
public class OrderCallback implements PayCallback {
    public final String orderNo;
    public final PayCallback payCallback;

    public OrderCallback(String orderNo, PayCallback payCallback) {
        this.orderNo = orderNo;
        this.payCallback = payCallback;
    }

    @Override
    public void onFail(int failCode, String msg) {
        // The flag is cleared before forwarding, so the caller's callback already sees it off.
        PayHelper.dialogEnabled = false;
        payCallback.onFail(failCode, msg);
    }

    @Override
    public void onSuccess(String transId, String outOrderId) {
        PayHelper.dialogEnabled = false;
        payCallback.onSuccess(transId, orderNo);
    }

    @Override
    public void onEvent(String event, String value) {
        payCallback.onEvent(event, value);
    }
}
