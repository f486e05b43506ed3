/*
 * When run, this Runnable reports failure code 301 to the callback, with a fixed decoded message
 * instead of one the caller passes in.
 */
package app.widget.core;

/**
 * 订单信息缺失时在主线程回调失败。
 */
public class PayFailPoster implements Runnable {
    public final PayCallback callback;

    public PayFailPoster(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFail(301, StringDecoder.decode(""));
    }
}
