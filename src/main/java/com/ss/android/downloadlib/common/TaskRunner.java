/*
 * Wraps the task so that any Throwable, Errors included, is caught and logged through
 * ExceptionLogger instead of reaching the caller or the main looper. A null task is ignored.
 */
package com.ss.android.downloadlib.common;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.exception.ExceptionLogger;

/**
 * Runs the library's entry calls on the main thread: at once when already there, else posted to it.
 */
public class TaskRunner {

    /**
     * A single handler bound to the main looper, created when the class loads, so any thread can
     * post to it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void run(final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        Runnable safe = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    ExceptionLogger.getInstance().logException(e, TaskRunner.class.getSimpleName());
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task runs synchronously, so its effects are visible when run
            // returns. From other threads it only runs later.
            safe.run();
        } else {
            MAIN_HANDLER.post(safe);
        }
    }
}
