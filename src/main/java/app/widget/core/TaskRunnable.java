/*
 * Wraps a KsFeedNativeAd so its renderAd call can run wherever a Runnable is accepted.
 */
package app.widget.core;

public class TaskRunnable implements Runnable {
    public final KsFeedNativeAd task;

    @Override
    public void run() {
        this.task.renderAd();
    }

    public TaskRunnable(KsFeedNativeAd ksFeedNativeAd) {
        this.task = ksFeedNativeAd;
    }
}
