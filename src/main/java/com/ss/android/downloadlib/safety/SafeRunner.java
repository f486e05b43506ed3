/*
 * Calls a task and turns any Throwable into a logged report and a null result.
 */
package com.ss.android.downloadlib.safety;

import com.ss.android.downloadlib.exception.ExceptionLogger;

/**
 * Runs a task so that its failure is logged instead of thrown; a failed task gives null.
 */
public class SafeRunner {

    public interface Task<T> {
        T call();
    }

    public static <T> T run(Task<T> task) {
        if (task == null) {
            return null;
        }
        try {
            return task.call();
        } catch (Throwable e) {
            ExceptionLogger.getInstance().logException(e, SafeRunner.class.getSimpleName());
            // A null result cannot tell a failure apart from a task that returned null itself.
            return null;
        }
    }
}
