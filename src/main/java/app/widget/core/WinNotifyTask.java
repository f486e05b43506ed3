/*
 * Runnable that reports a won bid with the bid's CPM cast to int; if getCpm returns a fractional
 * value, e.g. 12.9, the cast gives 12.
 */
package app.widget.core;

public class WinNotifyTask implements Runnable {

    public final AdTracking.BidItem bid;

    public WinNotifyTask(AdTracking.BidItem bid) {
        this.bid = bid;
    }

    @Override
    public void run() {
        this.bid.notifier.sendWinNotification((int) this.bid.getCpm());
    }
}
