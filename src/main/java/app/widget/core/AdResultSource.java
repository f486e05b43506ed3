/*
 * Callback receiving the activity an ad result is shown in.
 */
package app.widget.core;

import android.app.Activity;

/**
 * Answers with the activity an ad result is shown in (run through {@link ActivityCallbackTask}).
 */
public interface AdResultSource {
    void onResult(Activity activity);
}
