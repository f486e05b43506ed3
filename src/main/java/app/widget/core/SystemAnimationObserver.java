/*
 * Lazily created singleton that watches a system setting and fans each change out to registered
 * RunnableTask listeners. Its handler is bound to the main looper, so onChange is delivered on the
 * main thread. Both application and listeners must be set from outside before a change does
 * anything.
 */
package app.widget.core;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

public final class SystemAnimationObserver extends ContentObserver {
    /**
     * The nested holder class defers creating the instance until getInstance first touches it, and
     * the JVM's class initialisation makes that creation happen once.
     */
    public static class Holder {
        public static final SystemAnimationObserver instance = new SystemAnimationObserver();
    }

    public static SystemAnimationObserver getInstance() {
        return Holder.instance;
    }

    public Application application;

    private SystemAnimationObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public Boolean observing = false;

    public ArrayList<RunnableTask> listeners;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Without an application, a resolver or at least one listener, the change is dropped.
        if (application != null && application.getContentResolver() != null) {
            if (listeners != null && !listeners.isEmpty()) {
                // A missing setting reads as 0. A value of 1 maps to ON and any other value maps
                // to OFF, so 2 gives OFF with a first argument of false.
                int setting = Settings.System.getInt(application.getContentResolver(), StringDecoder.decode(""), 0);
                AnimatorScale channel = AnimatorScale.OFF;
                if (setting == 1) {
                    channel = AnimatorScale.ON;
                }
                for (RunnableTask task : listeners) {
                    task.onSettingChanged(setting == 0, channel);
                }
            }
        }
    }
}
