/*
 * Runnable that passes its PinWidgetManager to the static requestPin, so the pin request can be
 * posted to a thread or queue.
 */
package app.widget.core;

public class TargetRunner implements Runnable {
    public final PinWidgetManager target;

    public TargetRunner(PinWidgetManager target) {
        this.target = target;
    }

    @Override
    public void run() {
        PinWidgetManager.requestPin(target);
    }
}
