/*
 * Tracks running download tasks in a static TaskCache and offers helpers that push work onto the
 * shared executor service. Each new instance replaces the static cache, so all dispatchers and
 * static callers share whichever cache was built last. Most instance methods check the cache for
 * null and then forward to it. isDownloading also checks the stored DownloadInfo status and drops
 * entries that are no longer downloading.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.thread.TaskCache;
import com.ss.android.socialbase.downloader.thread.TaskInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskDispatcher extends DownloadDispatcherBase {
    public static TaskCache cache;

    public TaskDispatcher() {
        cache = new com.ss.android.socialbase.downloader.thread.TaskCache();
    }

    /**
     * Blocks until every task has completed. When no executor service is available, the tasks are
     * not run at all and the call returns at once.
     */
    public static void invokeAllTasks(final List<Callable<Object>> tasks) throws InterruptedException {
        final ExecutorService service = AppContextHolder.getExecutorService();
        if (service != null) {
            service.invokeAll(tasks);
        }
    }

    /**
     * Futures come back in the same order as the runnables, one per runnable.
     */
    public static List<Future> submitAll(final List<Runnable> runnables) {
        final ExecutorService service = AppContextHolder.getExecutorService();
        final ArrayList<Future> futures = new ArrayList<Future>(runnables.size());
        for (final Runnable runnable : runnables) {
            futures.add(service.submit(runnable));
        }
        return futures;
    }

    /**
     * Removes the first of the given futures that is still waiting in the executor's queue
     * and returns it, or null if none is queued.
     */
    public static Runnable pollQueuedRunnable(final List<Future> futures) {
        if (futures == null || futures.isEmpty()) {
            return null;
        }
        try {
            final ExecutorService service = AppContextHolder.getExecutorService();
            if (service instanceof ThreadPoolExecutor) {
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)service;
                final Queue<Runnable> queue = executor.getQueue();
                if (queue == null || queue.isEmpty()) {
                    return null;
                }
                Runnable retRunnable = null;
                // The futures a ThreadPoolExecutor's submit returns are themselves Runnable, and
                // they are what sits in its queue. Removing one therefore takes that task out
                // before a worker thread picks it up.
                for (final Future f : futures) {
                    if (f instanceof Runnable) {
                        final boolean isRemoved = queue.remove(f);
                        if (isRemoved) {
                            retRunnable = (Runnable)f;
                            // Only one task is taken per call; the loop stops at the first future
                            // found still queued.
                            break;
                        }
                    }
                }
                if (retRunnable != null) {
                    // Dropping it from the caller's list stops later calls from looking for it
                    // again; the executor will not run the returned runnable.
                    futures.remove(retRunnable);
                    return retRunnable;
                }
            }
        }
        catch (Throwable t) {
            // Any failure is logged as a warning and treated as if nothing were found.
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + t.toString());
        }
        return null;
    }

    @Override
    public List<Integer> getTaskIds() {
        return cache.getTaskIds();
    }

    @Override
    public void updateProgress(final int taskId, final long progress) {
        if (cache == null) {
            return;
        }
        cache.updateProgress(taskId, progress);
    }

    @Override
    public void addTask(final int taskId, final DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + taskId);
        // The task is wrapped with this dispatcher's log tag and handed straight to the cache to
        // run.
        final TaskInfo taskInfo = new TaskInfo(downloadTask, LOG_TAG);
        cache.runTask(taskInfo);
    }

    @Override
    public void addTaskInfo(final TaskInfo taskInfo) {
        if (cache == null) {
            return;
        }
        cache.addTaskInfo(taskInfo);
    }

    @Override
    public boolean isDownloading(final int taskId) {
        if (cache == null) {
            return false;
        }
        if (!cache.isDownloading(taskId)) {
            return false;
        }
        final DownloadInfo info = this.getDownloadInfo(taskId);
        if (info == null) {
            return false;
        }
        // A task the cache still lists but whose stored status is no longer a downloading one is
        // removed from the cache, so the stale entry does not report true again.
        if (!DownloadStatus.isDownloading(info.getStatus())) {
            this.removeTask(taskId);
            return false;
        }
        return true;
    }

    @Override
    public void removeTask(final int taskId) {
        if (cache == null) {
            return;
        }
        cache.removeTask(taskId);
    }

    @Override
    public TaskInfo getTaskInfo(final int taskId) {
        if (cache == null) {
            return null;
        }
        return cache.getTaskInfo(taskId);
    }
}
