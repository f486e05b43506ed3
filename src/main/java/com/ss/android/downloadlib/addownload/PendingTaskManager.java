/*
 * Waits for a result through ResumeCheckScheduler with a timeout from settings, then reports a
 * funnel event and drives the task according to a numeric mode. Modes 4 and 5 call back into the
 * AdDownloadTask only on a false result. Mode 7 takes a runnable from pendingTasks, keyed by model
 * id, and posts it on the main handler only on a false result. reportResult also notifies the
 * global event listener whenever the result is true.
 */
package com.ss.android.downloadlib.addownload;

import app.widget.core.StringDecoder;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.control.InstallWaitCallback;
import com.ss.android.downloadlib.control.ResumeCheckScheduler;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

public class PendingTaskManager {

    public static volatile PendingTaskManager sInstance;

    /**
     * Model id to runnable for mode 7; handleResult removes the entry on either result, so each
     * runnable runs at most once.
     */
    public ConcurrentHashMap<Long, Runnable> pendingTasks = null;

    public static String EMPTY = "";


    public PendingTaskManager() {
        pendingTasks = new ConcurrentHashMap<>();
    }


    public static PendingTaskManager getInstance() {
        if (sInstance == null) {
            synchronized (PendingTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new PendingTaskManager();
                }
            }
        }
        return sInstance;
    }


    public void checkWithTimeout(final AdDownloadTask task, final int mode, final DownloadModel model) {
        // Read once per call; the default is 20 * 60 = 1200, in whatever unit scheduleCheck
        // expects.
        final long defaultTimeOut = getTimeout();
        ResumeCheckScheduler.getInstance().scheduleCheck(new InstallWaitCallback() {
            @Override
            public void onResult(boolean isResumed) {
                handleResult(task, isResumed, mode, model);
            }
        }, defaultTimeOut);
    }

    /**
     * Funnel type is set to 3 on AdDownloadModel instances before the mode is examined. Modes 4
     * and 5 report with types 2 and 1 and call onActionTwo or onActionOne(false) only on a false
     * result. Mode 7 also sends a click event when true, and any other mode does nothing.
     */
    public void handleResult(AdDownloadTask task, boolean isReused, int mode, DownloadModel model) {
        if (model instanceof AdDownloadModel) {
            ((AdDownloadModel) model).setFunnelType(3);
        }
        long modelId = model.getId();
        switch (mode) {
            case 4:
                if (!isReused) {
                    reportResult(modelId, false, 2);
                    task.onActionTwo(false);
                    return;
                }
                reportResult(modelId, true, 2);
                break;
            case 5:
                if (!isReused) {
                    reportResult(modelId, false, 1);
                    task.onActionOne(false);
                    return;
                }
                reportResult(modelId, true, 1);
                break;
            case 7:
                Runnable hookPendingTask = pendingTasks.remove(modelId);
                if (!isReused) {
                    if (hookPendingTask != null) {
                        DownloadEventHub.getInstance().getMainHandler().post(hookPendingTask);
                    }
                    reportResult(modelId, false, 1);
                    return;
                }
                AdEventReporter.getInstance().sendClickEvent(modelId, 1);

                reportResult(modelId, true, 1);
                break;
            default:
                break;
        }
    }

    /**
     * A true result additionally fires the global event listener with null arguments and the value
     * 3.
     */
    private void reportResult(long modelId, boolean isReused, int funnelType) {
        AdEventReporter.getInstance().sendQuickAppEvent(modelId, isReused, funnelType);
        if (isReused) {
            DownloadContext.getEventListener().onEvent(null, null, null, null, null, 3);

        }
    }

    public long getTimeout() {
        return DownloadContext.getSettings().optLong(StringDecoder.decode(""), 20 * 60);
    }


    /**
     * True for a null info or a status of 0 or -4.
     */
    public static boolean isNotStarted(DownloadInfo info) {
        return info == null || info.getStatus() == 0 ||
                info.getStatus() == -4;
    }


}
