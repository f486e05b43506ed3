/*
 * Runnable that reports an ad item's win through its notifier, passing the CPM cast to int.
 */
package app.widget.core;

public class WinNotifyRunnable implements Runnable {
    public final AdLoader.AdItem item;

    public WinNotifyRunnable(AdLoader.AdItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        item.notifier.sendWinNotification((int) item.getCpm());
    }
}
