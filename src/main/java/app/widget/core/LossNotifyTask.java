package app.widget.core;

public class LossNotifyTask implements Runnable {

    public final AdManager2.AdItem target;
    public final int price;

    public LossNotifyTask(AdManager2.AdItem target, int price) {
        this.target = target;
        this.price = price;
    }

    @Override
    public void run() {
        this.target.notifier.sendLossNotification(0, this.price, null);
    }
}
