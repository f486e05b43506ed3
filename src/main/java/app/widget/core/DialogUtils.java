/*
 * One check for whether an activity is still alive enough for its dialogs to be dismissed.
 */
package app.widget.core;

import android.app.Activity;

/**
 * Helpers for dialogs.
 */
public final class DialogUtils {

    /** A dialog may be dismissed while the activity it is shown over is still alive. */
    public static boolean canDismiss(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
