/*
 * Keeps the download runnables under way in a SparseArray keyed by download id, and every method
 * is synchronized on the cache. runTask registers a TaskInfo and sets itself as the task's owner,
 * so the task can remove its own entry when run ends. It then submits the task to the shared
 * executor.
 */
package com.ss.android.socialbase.downloader.thread;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The download runnables under way, by download id; each is run on the downloader's pool.
 */
public class TaskCache {

    public final SparseArray<TaskInfo> tasks = new SparseArray<>();

    /**
     * Copies the ids into a new list in SparseArray key order (ascending), so the caller can walk
     * them while tasks are removed.
     */
    public synchronized List<Integer> getTaskIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < tasks.size(); i++) {
            ids.add(tasks.keyAt(i));
        }
        return ids;
    }

    /** Sets the downloaded bytes of task {@code taskId}'s download. */
    public synchronized void updateProgress(int taskId, long progress) {
        TaskInfo taskInfo = tasks.get(taskId);
        // An id not in the cache, for example one whose run has already ended, is ignored.
        if (taskInfo != null) {
            taskInfo.getDownloadInfo().setCurBytes(progress);
        }
    }

    public synchronized void runTask(TaskInfo taskInfo) {
        // Registering before submitting makes isDownloading true as soon as runTask returns.
        addTaskInfo(taskInfo);
        taskInfo.owner = this;
        taskInfo.future = AppContextHolder.getExecutorService().submit(taskInfo);
    }

    public synchronized void addTaskInfo(TaskInfo taskInfo) {
        if (taskInfo != null) {
            // A null task is ignored, and a task whose id is already present replaces the old
            // entry.
            tasks.put(taskInfo.getId(), taskInfo);
        }
    }

    public synchronized boolean isDownloading(int taskId) {
        return tasks.get(taskId) != null;
    }

    public synchronized void removeTask(int taskId) {
        tasks.remove(taskId);
    }

    public synchronized TaskInfo getTaskInfo(int taskId) {
        return tasks.get(taskId);
    }
}
