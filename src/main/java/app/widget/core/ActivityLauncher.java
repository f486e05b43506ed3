/*
 * Wraps an intent and request code so they can be launched later from whatever activity is at
 * hand. The launch failure is caught rather than thrown.
 */
package app.widget.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * Starts an activity for a result, doing nothing where no activity answers the intent.
 */
public final class ActivityLauncher {
    public final Intent intent;
    public final int requestCode;

    public ActivityLauncher(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    /** Starts this launcher's intent from the activity. */
    public void launch(Activity activity) {
        // The boolean result is dropped here, so a caller of launch cannot tell that nothing
        // started.
        startActivityForResult(activity, intent, requestCode);
    }

    /**
     * Returns true once the intent has been handed over. Returns false and prints the stack trace
     * when no activity resolves the intent. Other exceptions still propagate.
     */
    public static boolean startActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
