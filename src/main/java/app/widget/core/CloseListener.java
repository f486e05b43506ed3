/*
 * Forwards a close event to a PayController unless that controller is already marked handled.
 */
package app.widget.core;

import app.widget.core.PayController.Event;

public class CloseListener implements StringIntListener {
    public final PayController manager;

    public CloseListener(PayController manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String name, int code) {
        // 已处理过则不再派发
        if (this.manager.handled.get()) {
            return;
        }
        // Dispatches CLOSED with no payload and a false flag; the name and code arguments are not
        // used.
        Event event = Event.CLOSED;
        this.manager.dispatch(event, null, null, false);
    }
}
