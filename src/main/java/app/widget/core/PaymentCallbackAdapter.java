/*
 * Request callback that keeps a reference to the pay controller it was built with.
 */
package app.widget.core;

public class PaymentCallbackAdapter implements BaseRequest.Callback2 {

    public final PayController controller;

    public PaymentCallbackAdapter(PayController controller) {
        this.controller = controller;
    }

}
