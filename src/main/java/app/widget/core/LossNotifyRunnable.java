/*
 * Sends a bidding loss notification for the item's biddingAd with the stored reason, passing 0
 * first and null last.
 */
package app.widget.core;

public class LossNotifyRunnable implements Runnable {
  public final AdTracking.BidItem target;
  public final int lossReason;

  public LossNotifyRunnable(AdTracking.BidItem target, int lossReason) {
    this.target = target;
    this.lossReason = lossReason;
  }

  @Override
  public void run() {
    this.target.biddingAd.sendLossNotification(0, this.lossReason, null);
  }
}
