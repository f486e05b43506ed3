/*
 * Runs one download on a pool thread. It first marks the download under way, then streams its
 * segments through a ChunkScheduler whose listener adds written bytes to the DownloadInfo. Last,
 * it hands the file to DownloadUtils.checkAndFinish, whose callback sets the final status. Each
 * status change is saved to the shared download cache, and the finally block saves once more and
 * drops the task from the TaskCache that submitted it.
 */
package com.ss.android.socialbase.downloader.thread;

import com.ss.android.socialbase.downloader.chunk.ChunkScheduler;
import com.ss.android.socialbase.downloader.depend.SaveCompleteCallback;
import com.ss.android.socialbase.downloader.chunk.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

import java.util.concurrent.Future;

/**
 * The runnable of one download: fetches its file through the chunk scheduler and records its
 * status and bytes in the download cache (1 under way, -3 succeeded, -1 failed), then checks and moves the file.
 */
public class TaskInfo implements Runnable {

    public final DownloadTask task;
    public final String tag;
    public volatile TaskCache owner;
    public volatile Future future;
    /**
     * Starts at zero, so the first reportBytes call always saves.
     */
    public long lastFlushTime;

    public TaskInfo(DownloadTask task, String tag) {
        this.task = task;
        this.tag = tag;
    }

    public int getId() {
        return task.getDownloadId();
    }

    public DownloadInfo getDownloadInfo() {
        return task.getDownloadInfo();
    }

    @Override
    public void run() {
        final DownloadInfo info = getDownloadInfo();
        final DownloadCache cache = AppContextHolder.getDownloadCache();
        // Saved before any work, so the cache shows the download as under way while the scheduler
        // runs.
        info.setStatus(1);
        cache.saveDownloadInfo(info);
        try {
            JSONObject settings = DownloadSettings.forInfo(info).settings;
            // A download with no settings object gets an empty JSONObject, so DownloadConfig.from
            // is never handed null.
            ChunkScheduler scheduler = new ChunkScheduler(info, DownloadConfig.from(settings != null ? settings : new JSONObject()),
                    new ProgressListener() {
                        @Override
                        public void onConnected(String url, HttpConnection connection, long offset) {
                        }

                        @Override
                        public void onTotalLength(long totalLength) {
                            info.setTotalBytes(totalLength);
                        }

                        @Override
                        public boolean reportBytes(int bytes) {
                            info.setCurBytes(info.getCurBytes() + bytes);
                            long now = System.currentTimeMillis();
                            // Throttles saves while bytes still accumulate in memory. Example:
                            // after a save at time t, a report before t plus the interval only
                            // adds its bytes and returns false. The first report at or after t
                            // plus the interval saves and returns true.
                            if (now - lastFlushTime < DownloadInfo.NOTIFY_PROGRESS_INTERVAL_MS) {
                                return false;
                            }
                            lastFlushTime = now;
                            cache.saveDownloadInfo(info);
                            return true;
                        }
                    });
            // A BaseException thrown here skips the file check and lands in the catch block, which
            // marks the download failed.
            scheduler.start(cache.getSegmentList(info.getId()));
            DownloadUtils.checkAndFinish(info, task.getMonitorDepend(), new SaveCompleteCallback() {
                @Override
                public void onSuccess() {
                    info.setStatus(-3);
                    cache.saveDownloadInfo(info);
                }

                @Override
                public void onFailed(BaseException e) {
                    info.setStatus(-1);
                    cache.saveDownloadInfo(info);
                }
            });
        } catch (BaseException e) {
            // Only BaseException is caught; any other exception still runs the finally block,
            // leaves the status as it was, and reaches the executor's Future.
            Logger.error(tag, e.getMessage(), e);
            info.setStatus(-1);
        } finally {
            // This save also covers the catch path, which sets the status without saving. Removing
            // the task lets isDownloading turn false, and owner is null when the task was not
            // started through runTask.
            cache.saveDownloadInfo(info);
            if (owner != null) {
                owner.removeTask(getId());
            }
        }
    }
}
