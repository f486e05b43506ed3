/*
 * Process-wide singleton created lazily through Holder's static initializer. The JVM runs that
 * initializer once, on the first use of Holder.instance. The map and the current field are public
 * and unsynchronized.
 */
package app.widget.core;

import android.app.Activity;

import java.util.HashMap;

/**
 * The app's live activities, kept up to date by {@link ActivityTracker}: each by its name, and the one
 * in front.
 */
public class ActivityHolder {

    public final HashMap<String, Activity> activities = new HashMap<>();
    public Activity current;

    public static class Holder {
        public static final ActivityHolder instance = new ActivityHolder();
    }
}
