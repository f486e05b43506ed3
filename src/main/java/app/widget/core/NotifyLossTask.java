/*
 * Runnable that sends a loss notification with the stored code through the updater's notifier,
 * passing 0 and null for the other arguments.
 */
package app.widget.core;

public class NotifyLossTask implements Runnable {
    public final int code;
    public final Updater updater;

    public NotifyLossTask(Updater updater, int i) {
        this.updater = updater;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.updater.notifier.sendLossNotification(0, this.code, null);
    }
}
