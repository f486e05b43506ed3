/*
 * Waits a given time and then answers a caller's callback with true or false, based on foreground
 * activity and the time of the last return to the foreground. The singleton registers itself as a
 * foreground listener when constructed. onForeground stamps lastPauseTime, which each delayed
 * check compares against its delay.
 */
package com.ss.android.downloadlib.control;

import app.widget.core.StringDecoder;

import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

/**
 * 调度器
 */
public class ResumeCheckScheduler implements ForegroundMonitor.ForegroundListener {

    /**
     * Holds the wall-clock ms of the most recent onForeground call; it stays 0 until one occurs.
     */
    public long lastPauseTime = 0;

    public static ResumeCheckScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Registration happens when InstanceHolder first creates the instance, so foreground events
     * before that are not recorded.
     */
    private ResumeCheckScheduler() {
        ForegroundMonitor.getInstance().addCallback(this);
    }

    /**
     * 以默认 5 秒延迟调度一次检查
     *
     * @param callback 调度器反馈
     */

    public void scheduleCheckDefault(InstallWaitCallback callback) {
        scheduleCheck(callback, 5000);
    }

    public void scheduleCheck(final InstallWaitCallback callback, final long delayMillis) {
        if (callback == null) {
            return;
        }
        // Gives false only when a foreground page is active and the last foreground return is
        // older than the delay. With a 5000 ms delay, returning to the foreground 2 s before the
        // check gives true.
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                //当前存在前台页面并且距上次记录的时间已经大于延迟，则回调 false，否则回调 true
                if (!(ForegroundMonitor.getInstance().isForegroundActive() && System.currentTimeMillis() - lastPauseTime > delayMillis)) {
                    callback.onResult(true);
                } else {
                    callback.onResult(false);
                }
            }
        }, delayMillis);
    }

    public static class InstanceHolder {
        public static ResumeCheckScheduler INSTANCE = new ResumeCheckScheduler();

        public static ResumeCheckScheduler getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public void onForeground() {
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {
        //ignore
    }

    //按配置的限制时间调度检查
    public void scheduleCheckWithConfig(final InstallWaitCallback callback) {
        if (callback == null) {
            return;
        }
        // The configured value is used as milliseconds. A missing key gives 1200 by optInt's
        // default, and 0 or a negative value also falls back to 1200 ms.
        int optInt = DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1200);
        scheduleCheck(callback, optInt > 0?optInt:1200);
    }
}
