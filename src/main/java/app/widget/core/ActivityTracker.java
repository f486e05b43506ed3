/*
 * Records activity lifecycle events into a shared ActivityHolder. On resume, the activity is
 * stored in the holder's activities map under a key cut from its simple class name, and it becomes
 * the holder's current activity. On stop or destroy, current is cleared only if it still points at
 * that activity; destroy also drops the map entry. The holder is the only state and is shared with
 * whoever supplied it; current is set under a lock on the ActivityHolder class only in resume.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public final ActivityHolder tracker;

    public ActivityTracker(ActivityHolder holder) {
        this.tracker = holder;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        if (activity != null) {
            // activities are keyed by the last segment of their simple class name
            String[] nameParts = activity.getClass().getSimpleName().split(StringDecoder.decode(""));
            // Because the key comes from the class, a second instance of the same activity class
            // replaces the first one in the map.
            tracker.activities.put(nameParts[nameParts.length - 1], activity);
            synchronized (ActivityHolder.class) {
                AppLog2.log(StringDecoder.decode("") + activity);
                tracker.current = activity;
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        AppLog2.log(StringDecoder.decode("") + activity);
        // If A resumes and then B resumes, current is B; stopping A afterwards leaves B in place
        // because the identity check fails.
        if (tracker.current == activity) {
            tracker.current = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        if (activity != null) {
            if (tracker.activities.size() > 0) {
                String[] nameParts = activity.getClass().getSimpleName().split(StringDecoder.decode(""));
                String key = nameParts[nameParts.length - 1];
                if (tracker.activities.get(key) != null) {
                    tracker.activities.remove(key);
                }
            }
        }

        if (tracker.current == activity) {
            tracker.current = null;
        }
    }


}
