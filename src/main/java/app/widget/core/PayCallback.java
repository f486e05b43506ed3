/*
 * Payment result contract; onEvent is optional and ignored unless an implementation overrides it.
 */
package app.widget.core;

/**
 * 支付结果回调；onEvent 接收支付过程中的打点事件。
 */
public interface PayCallback {
    void onFail(int failCode, String msg);

    void onSuccess(String transId, String outOrderId);

    default void onEvent(String event, String value) {
    }
}
