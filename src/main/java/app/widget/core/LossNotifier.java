package app.widget.core;

public class LossNotifier implements Runnable {
    public final AdManager2.AdHolder bidderRef;

    public final int reason;

    public LossNotifier(AdManager2.AdHolder bidderRef, int reason) {
        this.bidderRef = bidderRef;
        this.reason = reason;
    }

    @Override
    public void run() {
        bidderRef.ad.sendLossNotification(0, reason, null);
    }
}
