/*
 * Starts a task on AsyncTask's shared THREAD_POOL_EXECUTOR instead of the serial default, so tasks
 * run in parallel.
 */
package com.ss.android.downloadlib.jump;

import android.os.AsyncTask;

/** Runs the download library's AsyncTasks on the shared thread pool, so they do not queue behind each other. */
public class TaskExecutor {

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
