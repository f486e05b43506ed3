/*
 * Keeps one shared instance whose getTask and pauseTask both synchronize on that instance.
 * pauseTask only sets the task's paused flag and does nothing for an unknown id, and getTask
 * returns null for such an id. The context is fetched from ServiceProvider on each call.
 */
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

// The SDK's downloads by id: the tasks under way and the context they run in.
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void pauseTask(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            task.paused = true;
        }
    }
}
