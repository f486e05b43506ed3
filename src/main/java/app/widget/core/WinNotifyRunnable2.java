/*
 * Runnable that sends the owner's win notification with its current cpm, read when the runnable
 * runs.
 */
package app.widget.core;

public class WinNotifyRunnable2 implements Runnable {
    public final ActionHandler owner;

    @Override
    public void run() {
        // The cpm is narrowed with an int cast before sending.
        this.owner.notifier.sendWinNotification((int) this.owner.getCpm());
    }

    public WinNotifyRunnable2(ActionHandler actionHandler) {
        this.owner = actionHandler;
    }
}
