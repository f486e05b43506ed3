/*
 * Callback pair reporting a download's progress and its finish, the finish also carrying a
 * Throwable.
 */
package app.widget.core;

/**
 * Told of a download's progress and end: read {@link TaskInfo#getStatus()} and its offsets.
 */
public interface DownloadListener {
    void onProgress(TaskInfo taskInfo);

    void onFinish(TaskInfo taskInfo, Throwable error);
}
