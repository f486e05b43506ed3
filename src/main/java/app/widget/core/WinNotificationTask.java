/*
 * Runnable that, when run, sends a win notification through the stored item's ad data, passing the
 * item's CPM cast to int.
 */
package app.widget.core;

// 根据中标价触发 win 通知
public class WinNotificationTask implements Runnable {

    public final NativeAdLoader.NativeAdItem info;

    @Override
    public void run() {
        info.adData.sendWinNotification((int) info.getCpm());
    }

    public WinNotificationTask(NativeAdLoader.NativeAdItem info) {
        this.info = info;
    }
}
