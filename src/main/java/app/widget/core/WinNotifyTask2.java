/*
 * Runnable that sends a win notification through a bid item's notifier, passing the item's CPM
 * cast to int.
 */
package app.widget.core;

public class WinNotifyTask2 implements Runnable {
    public final AdTracking.BidItem item;

    public WinNotifyTask2(AdTracking.BidItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.notifier.sendWinNotification((int) item.getCpm());
    }
}
