/*
 * Holds only the Callback interface; the queue itself keeps no state here.
 */
package app.widget.core;

import android.app.Activity;

/**
 * Work that waits for an activity: each {@link Callback} is run with it by {@link ActivityCallbackRunner}.
 */
public class ActivityTaskQueue {

    public interface Callback {
        void onActivity(Activity activity);
    }
}
