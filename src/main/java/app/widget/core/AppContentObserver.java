/*
 * A process-wide ContentObserver singleton, built lazily through a holder class. Its handler is
 * bound to the main looper, so change callbacks arrive on the main thread. The public application
 * and observing fields hold state for callers to set and read.
 */
package app.widget.core;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class AppContentObserver extends ContentObserver {

    /**
     * The JVM initializes this nested class only on first access, so getInstance creates the
     * single observer lazily and thread-safely without locking.
     */
    public static class Holder {
        public static final AppContentObserver instance = new AppContentObserver();
    }

    public static AppContentObserver getInstance() {
        return AppContentObserver.Holder.instance;
    }

    private AppContentObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    public Application application;
    public boolean observing = false;

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
    }
}
