/*
 * Turns any string-and-int event into an ERROR dispatch on the pay controller, unless the
 * controller has already finished.
 */
package app.widget.core;

import app.widget.core.PayController.Event;

public class PayEventListener implements StringIntListener {
    public final PayController controller;

    public PayEventListener(PayController payController) {
        this.controller = payController;
    }

    @Override
    public void onEvent(String str, int i) {
        // The finished flag stops a late event from dispatching after the flow ends. The event's
        // string and int are never read.
        if (this.controller.finished.get()) {
            return;
        }
        this.controller.dispatch(Event.ERROR, null, null, false);
    }
}
