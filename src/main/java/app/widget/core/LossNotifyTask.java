/*
 * Runnable that reports a lost bid for one ad item at the given price.
 */
package app.widget.core;

public class LossNotifyTask implements Runnable {

    public final GdtAdSlot.AdItem target;
    public final int price;

    public LossNotifyTask(GdtAdSlot.AdItem target, int price) {
        this.target = target;
        this.price = price;
    }

    @Override
    public void run() {
        // The first argument is always 0 and the third is always null; only the price varies.
        this.target.notifier.sendLossNotification(0, this.price, null);
    }
}
