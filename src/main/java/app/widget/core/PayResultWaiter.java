/*
 * Receives an Alipay payment result, formats it into the shared holder, and releases a waiting
 * thread. The thread that owns the latch reads holder.shortInfo after await returns.
 */
package app.widget.core;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

public class PayResultWaiter implements AlipayResultActivity.a {
    public final PayResultHolder holder;
    public final CountDownLatch latch;

    @Override
    public void a(int code, String message, String data) {
        // The holder is written before countDown, and CountDownLatch makes writes before countDown
        // visible to threads returning from await, so the waiter sees this value.
        this.holder.shortInfo = DebugInfo.formatInfo(code, message, data);
        this.latch.countDown();
    }

    public PayResultWaiter(PayResultHolder holder, CountDownLatch latch) {
        this.holder = holder;
        this.latch = latch;
    }
}
