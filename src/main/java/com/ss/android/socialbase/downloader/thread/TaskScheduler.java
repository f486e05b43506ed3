package com.ss.android.socialbase.downloader.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs callbacks on one timer thread; a callback says after how many milliseconds it runs again (negative: never).
 */
public class TaskScheduler {

    public interface Callback {
        /** Runs once; returns the delay before the next run, or a negative number to stop. */
        long execute();
    }

    public final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    public void schedule(final Callback callback, long delayMillis) {
        if (timer.isShutdown()) {
            return;
        }
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                long next = callback.execute();
                if (next >= 0) {
                    schedule(callback, next);
                }
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public void shutdown() {
        timer.shutdownNow();
    }
}
