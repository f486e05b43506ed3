/*
 * Implements PayCallback only for its event hook. Failures and successes are dropped, and onEvent
 * forwards the name and value to MobclickAgent.
 */
package app.widget.core;

import com.umeng.analytics.MobclickAgent;

/**
 * The payment holder's reporter: the pay pages tell it their events (an order id, a failure text),
 * and it counts each one in the app's analytics.
 */
public final class PaymentReporter implements PayCallback {

    @Override
    public void onFail(int failCode, String msg) {
    }

    @Override
    public void onSuccess(String transId, String outOrderId) {
    }

    @Override
    public void onEvent(String event, String value) {
        // Uses the application held by PaymentContext's singleton rather than any page's context.
        MobclickAgent.onEvent(PaymentContext.InstanceHolder.INSTANCE.application, event, value);
    }
}
