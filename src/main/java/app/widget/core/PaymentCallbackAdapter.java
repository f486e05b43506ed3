package app.widget.core;

public class PaymentCallbackAdapter implements PayTask.Callback2 {

    public final PayController controller;

    public PaymentCallbackAdapter(PayController controller) {
        this.controller = controller;
    }

}
