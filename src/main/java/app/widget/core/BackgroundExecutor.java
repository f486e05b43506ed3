/*
 * Single shared executor that runs start-up work off the main thread.
 */
package app.widget.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's start-up work that may wait (analytics and crash-report set-up, cached lists) off the
 * main thread, one task after another.
 */
public class BackgroundExecutor implements Executor {

    /**
     * Holder idiom: INSTANCE is created when Holder is first touched, and class initialisation
     * makes that happen once.
     */
    public static class Holder {
        public static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }

    /**
     * One worker thread, so tasks run one at a time in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
