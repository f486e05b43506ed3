/*
 * Implements dispatch on top of task bookkeeping that subclasses supply: a running check, adding,
 * removing and progress updates by task id. dispatch filters out empty tasks and tasks already
 * running, records the download in the shared cache, and then adds the task.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.thread.TaskInfo;

import java.util.List;

/**
 * Runs the download tasks it is handed, one runnable each, and keeps them by download id while they run.
 */
public abstract class DownloadDispatcherBase implements DownloadDispatcher {

    public static final String LOG_TAG = DownloadDispatcherBase.class.getSimpleName();

    public abstract List<Integer> getTaskIds();

    public abstract void updateProgress(int taskId, long progress);

    public abstract void addTask(int taskId, DownloadTask downloadTask);

    public abstract void addTaskInfo(TaskInfo taskInfo);

    public abstract boolean isDownloading(int taskId);

    public abstract void removeTask(int taskId);

    public abstract TaskInfo getTaskInfo(int taskId);

    public DownloadInfo getDownloadInfo(int taskId) {
        // Expects a download cache to be bound; the holder's cache is read on every call.
        return AppContextHolder.getDownloadCache().getDownloadInfo(taskId);
    }

    /** Records the task's download in the cache and starts it, unless it is already running. */
    @Override
    public void dispatch(DownloadTask task) {
        if (task == null || task.getDownloadInfo() == null) {
            return;
        }
        int id = task.getDownloadId();
        if (isDownloading(id)) {
            return;
        }
        // The info is saved before addTask, so the cache already holds it when the subclass takes
        // the task.
        AppContextHolder.getDownloadCache().saveDownloadInfo(task.getDownloadInfo());
        addTask(id, task);
    }
}
