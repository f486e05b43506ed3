/*
 * Wraps a callback and an activity as a Runnable, so whoever runs it delivers that same activity
 * to the callback's onResult.
 */
package app.widget.core;

import android.app.Activity;

public class ActivityCallbackTask implements Runnable {
    public final AdResultSource callback;
    public final Activity activity;

    public ActivityCallbackTask(AdResultSource callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        callback.onResult(activity);
    }
}
