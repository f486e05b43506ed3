/*
 * When run, this Runnable reports the stored message to the callback's onFail under code 300.
 */
package app.widget.core;

/**
 * 支付失败或取消时在主线程回调错误信息。
 */
public class PayErrorPoster implements Runnable {
    public final PayCallback callback;
    public final String message;

    public PayErrorPoster(PayCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onFail(300, message);
    }
}
