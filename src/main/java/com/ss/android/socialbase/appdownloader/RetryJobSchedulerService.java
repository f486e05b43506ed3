/*
 * Schedules per-download retry jobs with the platform JobScheduler. When a job fires, onStartJob
 * hands its id to RetryScheduler.onRetryTimeout. The job id equals the download id, so scheduling
 * again for the same download cancels its earlier job first. Downloads reserved for Wi-Fi are
 * reported to the ReserveWifiStatusListener before scheduling and again after a successful
 * schedule.
 */
package com.ss.android.socialbase.appdownloader;

import strings.codec.runtime.StringDecoder;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.RetryScheduler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class RetryJobSchedulerService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.setContext(this);
    }

    /**
     * Keeps the superclass start mode unless AppContextHolder asks for not-sticky starts.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int returnCode = super.onStartCommand(intent, flags, startId);
        if (AppContextHolder.useNotStickyStart()) {
            returnCode = START_NOT_STICKY;
        }
        return returnCode;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (params != null) {
            int jobId = params.getJobId();
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") +
                    jobId);
            RetryScheduler.getInstance().onRetryTimeout(jobId);
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a job stopped early.
        return false;
    }

    /**
     * Ignores a null info, a delay of zero or less, and a missing app context.
     */
    public static void scheduleRetryJob(DownloadInfo downloadInfo, long delayInMillis, boolean onlyWifi, int boostMaxWaitTime) {
        if (downloadInfo == null || delayInMillis <= 0) {
            return;
        }
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return;
        }
        // A reserved download is reported with status change (2, 3) before scheduling; (3, 3)
        // follows only on success.
        if (downloadInfo.isPauseReserveOnWifi()) {
            ReserveWifiStatusListener reserveOnWifiListener = Downloader.getInstance(AppContextHolder.getAppContext()).getReserveWifiStatusListener();
            if (reserveOnWifiListener != null) {
                reserveOnWifiListener.onStatusChanged(downloadInfo,
                        2, 3);
            }
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(StringDecoder.decode(""));
            if (jobScheduler == null) {
                return;
            }
            try {
                // Cancels any pending job with this id so only the latest schedule remains.
                jobScheduler.cancel(downloadInfo.getId());
            } catch (Throwable ignored){
                ignored.printStackTrace();
            }
            long minLatency;
            long maxWait = 0;
            // With boostMaxWaitTime 0, or Wi-Fi-only with any value but 2, the job may run after
            // one second with no deadline. Otherwise it waits delayInMillis with a deadline one
            // minute later; a 30000 ms delay gives latency 30000 and deadline 90000.
            if (boostMaxWaitTime == 0 || (onlyWifi && boostMaxWaitTime != 2)) {
                minLatency = 1000;
            } else {
                minLatency = delayInMillis;
                maxWait = delayInMillis + 60000L;
            }
            JobInfo.Builder builder = new JobInfo.Builder(downloadInfo.getId(),
                    new ComponentName(context.getPackageName(), RetryJobSchedulerService.class.getName()))
                    .setMinimumLatency(minLatency)
                    .setRequiredNetworkType(onlyWifi ?
                            JobInfo.NETWORK_TYPE_UNMETERED : JobInfo.NETWORK_TYPE_ANY)
                    .setRequiresCharging(false)
                    .setRequiresDeviceIdle(false);
            if (maxWait > 0) {
                builder.setOverrideDeadline(maxWait);
            }
            // schedule returns a positive value on success and 0 or less on failure, which is only
            // logged.
            int scheduleResult = jobScheduler.schedule(builder.build());
            if (scheduleResult > 0 && downloadInfo.isPauseReserveOnWifi()) {
                ReserveWifiStatusListener reserveOnWifiListener = Downloader.getInstance(AppContextHolder.getAppContext()).getReserveWifiStatusListener();
                if (reserveOnWifiListener != null) {
                    reserveOnWifiListener.onStatusChanged(downloadInfo, 3, 3);
                }
            }
            if (scheduleResult <= 0) {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + scheduleResult);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

}
