/*
 * Captures a launcher and an activity at construction, so running the task later calls launch on
 * that same activity.
 */
package app.widget.core;

import android.app.Activity;

public class ActivityLaunchTask implements Runnable {
    public final ActivityLauncher launcher;
    public final Activity activity;


    public void run() {
        this.launcher.launch(this.activity);
    }

    public ActivityLaunchTask(ActivityLauncher launcher, Activity activity) {
        this.launcher = launcher;
        this.activity = activity;
    }
}
