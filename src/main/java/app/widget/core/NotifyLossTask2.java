/*
 * Runnable that reports a loss with the stored code through the owning ActionHandler's notifier,
 * passing zero and null for the other arguments.
 */
package app.widget.core;

public class NotifyLossTask2 implements Runnable {
    public final int lossCode;
    public final ActionHandler owner;

    @Override
    public void run() {
        this.owner.notifier.sendLossNotification(
                0,
                this.lossCode,
                null);
    }

    public NotifyLossTask2(ActionHandler owner, int lossCode) {
        this.owner = owner;
        this.lossCode = lossCode;
    }
}
