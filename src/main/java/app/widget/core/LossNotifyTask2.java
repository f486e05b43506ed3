/*
 * Runnable that sends a loss notification through the owner's request, passing the stored reason
 * as the second argument and 0 and null for the others.
 */
package app.widget.core;

public class LossNotifyTask2 implements Runnable {
    public final AdOwner owner;
    public final int reason;

    @Override
    public void run() {
        this.owner.request.sendLossNotification(0, this.reason, null);
    }

    public LossNotifyTask2(AdOwner adOwner, int reason) {
        this.owner = adOwner;
        this.reason = reason;
    }
}
