/*
 * A Runnable that reports a bidding loss, with the stored reason code and a price of 0, to the ad
 * held by an AdHolder when it runs.
 */
package app.widget.core;

public class LossNotifier implements Runnable {
    public final GdtAdSlot.AdHolder bidderRef;

    public final int reason;

    public LossNotifier(GdtAdSlot.AdHolder bidderRef, int reason) {
        this.bidderRef = bidderRef;
        this.reason = reason;
    }

    @Override
    public void run() {
        bidderRef.ad.sendLossNotification(0, reason, null);
    }
}
