/*
 * Binds a callback to one Activity so that running this Runnable, on whatever thread or queue
 * receives it, hands that Activity to the callback's onActivity.
 */
package app.widget.core;

import android.app.Activity;

/**
 * 回调任务去执行
 */
public class ActivityCallbackRunner implements Runnable {

    public final Activity activity;

    public final ActivityTaskQueue.Callback callback;

    public ActivityCallbackRunner(ActivityTaskQueue.Callback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        callback.onActivity(activity);
    }
}
