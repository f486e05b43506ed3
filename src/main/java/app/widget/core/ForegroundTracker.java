/*
 * Tracks whether any activity of the app is showing and tells registered listeners when the app
 * switches between foreground and background. A resume marks the app as foreground right away. A
 * pause only schedules a check 500 ms later on the main looper, so moving from one activity to the
 * next does not count as leaving. Going to background also schedules a timer task with id 1013,
 * which the next resume cancels. The flags are read and written from lifecycle callbacks and from
 * that main-thread handler.
 */
package app.widget.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 跟踪自己应用程序是否在前台，还是在后台
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public boolean inForeground = false;
    public boolean paused = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A copy-on-write list lets listeners be added or removed while a notification loop is
     * iterating over it.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public Runnable pendingCheck;
    public long lastActiveTime = 0L;

    public interface Listener {
        void onForeground(Activity activity);

        void onBackground();
    }

    public static ForegroundTracker instance;

    /**
     * The first call must pass an Application, which creates the singleton and registers it for
     * lifecycle callbacks; after that any Context works. A non-Application context before the
     * singleton exists causes an IllegalStateException.
     */
    public static ForegroundTracker getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        if (context instanceof Application) {
            Application application = (Application) context;
            if (instance == null) {
                instance = new ForegroundTracker();
                application.registerActivityLifecycleCallbacks(instance);
            }
            return instance;
        }

        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return instance;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        boolean wasBackground = !inForeground;
        inForeground = true;
        // Cancelling task 1013 stops the work that was scheduled when the app last went to
        // background.
        lastActiveTime = 0L;
        TaskTimer.Holder.INSTANCE.cancel(1013);
        // Removing the pending check keeps a pause followed by this resume from being treated as
        // going to background.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        // onForeground fires only on a switch from background; an exception from one listener is
        // logged and the remaining listeners still run.
        if (wasBackground) {
            Logger4.logInfo(StringDecoder.decode("") + listeners.size());
            for (Listener listener : listeners) {
                try {
                    listener.onForeground(activity);
                } catch (Exception e) {
                    Logger4.logInfo(StringDecoder.decode("") + e);
                }
            }
        } else {
            Logger4.logInfo(StringDecoder.decode(""));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Only the latest pause keeps a pending check; any earlier one is dropped before the new
        // one is posted.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        // 延迟确认是否真的进入后台
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                // Stops if a resume arrived during the 500 ms wait (paused is false) or if the app
                // is already marked background.
                if (!inForeground || !paused) {
                    Logger4.logInfo(StringDecoder.decode(""));
                    return;
                } else {
                    inForeground = false;
                    Logger4.logInfo(StringDecoder.decode(""));
                    lastActiveTime = 0L;
                    // Schedules task 1013 with this tracker and the values 10000 and 1000;
                    // onActivityResumed cancels it by the same id.
                    TaskTimer.Holder.INSTANCE.schedule(new BackgroundTask(ForegroundTracker.this, 1013, 10000L, 1000));
                    for (Listener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                            Logger4.logInfo(StringDecoder.decode("") + e);
                        }
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
