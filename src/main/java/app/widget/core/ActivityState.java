/*
 * One shared instance, created on first access to Holder.instance. All three flags start false and
 * activityRef starts null, so readers must handle a missing reference. The weak reference does not
 * keep a finished activity alive.
 */
package app.widget.core;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * What the red packet's activity callbacks keep: the activity in front, and whether the red packet
 * was shown, is blocked (the user is VIP) or lost (the login flag is set) in this run.
 */
public class ActivityState {
    public WeakReference<Activity> activityRef;
    public boolean isShown;
    public boolean isBlocked;
    public boolean isLoss;

    public static class Holder {
        public static final ActivityState instance = new ActivityState();
    }
}
