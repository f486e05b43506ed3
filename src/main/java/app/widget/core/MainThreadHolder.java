/*
 * Posts work to the main looper and logs adapter task names. submit wraps a Callable in a
 * FutureTask, so the result or any thrown exception comes back through the returned Future once
 * the main thread has run it.
 */
package app.widget.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The main thread's handler for the ad adapters: runs their view work on the main thread and
 * notes each adapter task that has run.
 */
public final class MainThreadHolder {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Calling get() on this future from the main thread itself blocks on a task that same thread
     * has yet to run.
     */
    public static <T> Future<T> submit(Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        handler.post(future);
        return future;
    }

    public static void register(String taskName, Context context) {
        AppLog2.logDebug(taskName + context);
    }
}
