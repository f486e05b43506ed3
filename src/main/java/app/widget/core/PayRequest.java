/*
 * This ApiCallback handles the order-creation call. On success it records the order number as
 * PayHelper's pending order and passes the server's order info to the PayTask, which starts the
 * chosen payment. On error the PayTask's callback receives the error's code and message.
 */
package app.widget.core;

import com.sdk.globals.payment.bean.CreateOrderParams;

/**
 * Answer of the server to creating an order: the order becomes the pending one and is paid
 * through its {@link PayTask}; a failed request fails the payment.
 */
public class PayRequest extends ApiCallback<String> {
    public final PayTask payTask;
    public final CreateOrderParams params;

    public PayRequest(PayTask payTask, CreateOrderParams params) {
        this.payTask = payTask;
        this.params = params;
    }

    @Override
    public void apply(String orderInfo) {
        // Set before pay() runs, so the pending id is already in place when any payment flow
        // starts.
        PayHelper.pendingOrderId = params.getOrderNo();
        payTask.pay(params.getOrderNo(), orderInfo);
    }

    @Override
    public void dispatch(ApiError error) {
        payTask.callback.onFail(error.errorCode, error.getErrorMessage());
    }
}
