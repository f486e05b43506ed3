/*
 * Handles each IDownloadListener step by looking up the download's NotificationTask in the
 * NotificationDispatcher by id. It creates and registers a task through getNotificationTask only
 * when the dispatcher has none. Most steps copy the total and current bytes into the task and pass
 * on the info's status, adding the exception on failure; progress only sets the progress. Cancel
 * removes the task without creating one first.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.notification.NotificationTask;

/**
 * A download listener that keeps the download's notification up to date: each step sets the
 * status (or the progress) of the download's NotificationTask, made by the subclass and kept by
 * the NotificationDispatcher; a cancel takes the notification away.
 */
public abstract class BaseNotificationListener implements IDownloadListener {

    public abstract NotificationTask getNotificationTask();

    /**
     * Returns null when the subclass supplies no task, and then the step changes nothing. A new
     * task is bound to the info before it is added, so it is registered already bound.
     */
    private NotificationTask taskFor(DownloadInfo info) {
        NotificationTask task = NotificationDispatcher.getInstance().getTask(info.getId());
        if (task == null) {
            task = getNotificationTask();
            if (task != null) {
                task.bindInfo(info);
                NotificationDispatcher.getInstance().addTask(task);
            }
        }
        return task;
    }

    /**
     * A null info is ignored; e is null for every step except a failure.
     */
    private void update(DownloadInfo info, BaseException e) {
        if (info == null) {
            return;
        }
        NotificationTask task = taskFor(info);
        if (task != null) {
            task.setTotalBytes(info.getTotalBytes());
            task.setCurrentBytes(info.getCurBytes());
            task.updateStatus(info.getStatus(), e, false);
        }
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo) {
        update(downloadInfo, null);
    }

    @Override
    public void onStart(DownloadInfo downloadInfo) {
        update(downloadInfo, null);
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        NotificationTask task = taskFor(downloadInfo);
        if (task != null) {
            // A progress step changes only the bar and leaves the status as it is.
            task.setProgress(downloadInfo.getCurBytes(), downloadInfo.getTotalBytes());
        }
    }

    @Override
    public void onPause(DownloadInfo downloadInfo) {
        update(downloadInfo, null);
    }

    @Override
    public void onSuccessed(DownloadInfo downloadInfo) {
        update(downloadInfo, null);
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException e) {
        update(downloadInfo, e);
    }

    @Override
    public void onCanceled(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            // Goes straight to the dispatcher by id, so a cancel never builds a task just to
            // remove it.
            NotificationDispatcher.getInstance().removeAndCancel(downloadInfo.getId());
        }
    }

    /** The file was there already: nothing is downloaded, so nothing is shown. */
    @Override
    public void onFileExist(DownloadInfo downloadInfo) {
    }
}
