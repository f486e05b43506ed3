/*
 * Runnable that sends a win notification through the updater's notifier, passing its CPM cast to
 * int.
 */
package app.widget.core;

public class SendWinNotificationTask implements Runnable {
  public final Updater updater;

  @Override
  public void run() {
    Updater updater = this.updater;
    updater.notifier.sendWinNotification((int) updater.getCpm());
  }

  public SendWinNotificationTask(Updater updater) {
    this.updater = updater;
  }
}
