/*
 * Tracks whether the app has a started activity by registering lifecycle callbacks on the
 * Application given to init, and notifies ForegroundListener objects when that changes. A start or
 * resume while no activity hash is recorded (0) sends onForeground. Stopping the activity whose
 * hash is recorded clears it and sends onBackground. foregroundState caches the last state as 1 or
 * 0; while it is still -1, isForeground falls back to a main-process check. paused covers the gap
 * between a pause and the next start, resume or stop.
 */
package com.ss.android.socialbase.downloader.lifecycle;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ForegroundMonitor {
    public final List<ForegroundListener> callbacks = new ArrayList();
    /**
     * Held weakly so the monitor does not keep a stopped activity alive.
     */
    public WeakReference<Activity> currentActivity;
    /**
     * Hash of the latest started or resumed activity; 0 means no activity is in the foreground.
     */
    public int currentActivityHash;
    /**
     * -1 means unknown until the first dispatch or isForeground call; 1 means foreground, 0
     * background.
     */
    public volatile int foregroundState = -1;
    public ForegroundAware listener;
    public Application application;
    public volatile boolean paused = false;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // no-op
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ForegroundMonitor.this.currentActivity = new WeakReference<>(activity);
            // Example: in the background the hash is 0, so starting activity A records A and sends
            // onForeground. Going from A to B, B starts before A stops, so prev is A's hash and
            // nothing is sent; A's later stop no longer matches B's hash, so no onBackground is
            // sent.
            int prev = ForegroundMonitor.this.currentActivityHash;
            // A null activity keeps the previous hash.
            ForegroundMonitor.this.currentActivityHash = (activity == null ? prev : activity.hashCode());
            ForegroundMonitor.this.paused = false;
            if (prev == 0) {
                ForegroundMonitor.this.dispatchForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            int prev = ForegroundMonitor.this.currentActivityHash;
            ForegroundMonitor.this.paused = false;
            ForegroundMonitor.this.currentActivityHash = (activity == null ? prev : activity.hashCode());
            if (prev == 0) {
                ForegroundMonitor.this.dispatchForeground();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ForegroundMonitor.this.paused = true;
            // If a pause comes with no recorded hash, this activity is adopted so its matching
            // stop can still send onBackground.
            if (ForegroundMonitor.this.currentActivityHash == 0 && activity != null) {
                ForegroundMonitor.this.currentActivityHash = activity.hashCode();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Only the stop of the recorded activity counts; stops of activities already replaced
            // by a newer start are ignored.
            if (activity != null && activity.hashCode() == ForegroundMonitor.this.currentActivityHash) {
                ForegroundMonitor.this.currentActivityHash = 0;
                ForegroundMonitor.this.dispatchBackground();
            }
            ForegroundMonitor.this.paused = false;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // no-op
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // no-op
        }
    };

    private ForegroundMonitor() {
    }

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void init(Context ctx) {
        // Contexts that are not an Application are ignored, and so is every call after the first
        // success. The second check under the lock keeps two racing callers from registering the
        // callbacks twice.
        if (this.application != null || !(ctx instanceof Application)) {
            return;
        }

        synchronized (this) {
            if (this.application == null) {
                this.application = (Application) ctx;
                this.application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }
    }

    public void addCallback(ForegroundListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (this.callbacks) {
            // Duplicates are rejected so each listener hears each change once.
            if (!this.callbacks.contains(listener)) {
                this.callbacks.add(listener);
            }
        }
    }

    public void setListener(ForegroundAware listener) {
        this.listener = listener;
    }

    public void removeCallback(ForegroundListener listener) {
        synchronized (this.callbacks) {
            this.callbacks.remove(listener);
        }
    }

    /**
     * Returns a copy taken under the lock, so dispatch can call listeners without holding it, and
     * a listener can add or remove callbacks mid-loop. Returns null when the list is empty.
     */
    private Object[] snapshotCallbacks() {
        synchronized (this.callbacks) {
            return this.callbacks.size() > 0 ? this.callbacks.toArray() : null;
        }
    }

    private void dispatchForeground() {
        // The state is set before listeners run, so a listener that calls isForeground already
        // sees the new value.
        this.foregroundState = 1;
        Object[] items = this.snapshotCallbacks();
        if (items != null) {
            for (Object item : items) {
                ((ForegroundListener) item).onForeground();
            }
        }
    }

    private void dispatchBackground() {
        this.foregroundState = 0;
        Object[] items = this.snapshotCallbacks();
        if (items != null) {
            for (Object item : items) {
                ((ForegroundListener) item).onBackground();
            }
        }
    }

    private boolean isMainProcess() {
        try {
            Context app = this.application;
            if (app == null) {
                return false;
            }

            ActivityManager am = (ActivityManager) app.getSystemService(StringDecoder.decode(""));
            String currentProcess = DownloadUtils.getCurrentProcessName(app);
            // The main process is the one whose name equals the package name. Any failure, or no
            // Application yet, counts as not main.
            return TextUtils.equals(app.getPackageName(), currentProcess);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public boolean isForeground() {
        int state = this.foregroundState;
        if (state == -1) {
            // Before any lifecycle event, the main process reports foreground and other processes
            // report background. This guess is cached until a dispatch overwrites it.
            state = isMainProcess() ? 1 : 0;
            this.foregroundState = state;
        }
        return state == 1;
    }

    public boolean isForegroundActive() {
        // True only while foreground with no pause pending; a pause makes it false until the next
        // start, resume or stop.
        return this.isForeground() && !this.paused;
    }

    public static class InstanceHolder {
        /**
         * The JVM initializes this holder class once, on first use, so getInstance always returns
         * the same monitor.
         */
        public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();

        public static ForegroundMonitor getInstance() {
            return INSTANCE;
        }
    }

    public interface ForegroundListener {
        /**
         * Called from the dispatch methods, which run inside Application activity lifecycle
         * callbacks.
         */
        @MainThread
        void onForeground();

        @MainThread
        void onBackground();
    }

    public interface ForegroundAware {
    }
}
