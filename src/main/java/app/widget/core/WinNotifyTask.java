package app.widget.core;

public class WinNotifyTask implements Runnable {

    public final ActivityLauncher bid;

    public WinNotifyTask(ActivityLauncher bid) {
        this.bid = bid;
    }

    @Override
    public void run() {
        this.bid.sender.sendWinNotification((int) this.bid.getCpm());
    }
}
