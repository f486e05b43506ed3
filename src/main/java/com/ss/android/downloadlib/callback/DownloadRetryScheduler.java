/*
 * Runs a one-shot retry pass after the downloader reports ready, and reports retry state changes
 * as ad events. onReady posts a task that reloads the ad record cache from storage and walks every
 * cached record. For each record whose task setting enables it, the task does one of three things:
 * reinstalls a package still waiting for install, resumes a download in status -2, or retries a
 * completed file in status -3. Each action is capped by a counter stored on the download task.
 * onRetryStateChanged feeds reportRetryEvent, which saves the ad record's status before sending
 * the event.
 */
package com.ss.android.downloadlib.callback;

import app.widget.core.StringDecoder;

import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.listener.DownloadInitListener;
import com.ss.android.socialbase.downloader.depend.DownloadRetryListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * 延迟检查缓存中的下载任务，按配置次数触发安装、继续下载或重试，并上报重试事件
 */

public class DownloadRetryScheduler implements DownloadInitListener, DownloadRetryListener {

    /**
     * Nothing is done at init or load time; all retry work starts from onReady.
     */
    @Override
    public void onInit() {
        /* empty */
    }

    @Override
    public void onLoaded(List<DownloadInfo> info) {
        /* empty */
    }

    @Override
    public void onReady() {
        // The pass runs once, 5000 ms after onReady, on the shared task executor; nothing here
        // reschedules it.
        TaskExecutors.getInstance().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Reloading first means records saved to storage are in the cache before the loop
                // reads getAllAdInfos.
                DownloadInfoCache.getInstance().loadFromStorage();
                Collection<AdDownloadInfo> infos = DownloadInfoCache.getInstance().getAllAdInfos().values();
                for (AdDownloadInfo info : infos) {
                    // getSource() serves as the downloader task id; a value of 0 skips the record
                    // before any lookup.
                    int id = info.getSource();
                    if (id == 0) {
                        continue;
                    }
                    DownloadSettings downloadSettings = DownloadSettings.forId(id);
                    // The feature is opt-in per task: only a setting value of exactly 1 continues,
                    // and any other value skips the record.
                    int silentRetryEnabled = downloadSettings.getIntDefault(StringDecoder.decode(""));
                    if (silentRetryEnabled != 1) {
                        continue;
                    }

                    // This is the fallback cap when the maximum key is unset. With a cap of 1, a
                    // stored count of 0 allows one attempt. The stored count then becomes 1, so
                    // curCount >= maxCount skips the branch on later passes.
                    int defaultCount = 1;
                    DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext()).getDownloadInfo(id);
                    if (downloadInfo == null) {
                        continue;
                    }

                    // Branches are exclusive and tested in order. A record waiting for install
                    // whose package is absent takes the first branch whatever its status. The
                    // third branch also excludes waiting records explicitly.
                    if (IntentUtils.isWaitingInstall(info) && !IntentUtils.isPackageInstalled(info.getPackageName())) {
                        int curCount = downloadInfo.getSpIntVal(StringDecoder.decode(""));
                        int maxCount = downloadSettings.getInt(StringDecoder.decode(""), defaultCount);
                        if (curCount >= maxCount) {
                            continue;
                        }
                        DownloadScheduler.getInstance().scheduleInstallDefault(info);
                        // The counter is stored on the task as a string and raised only after the
                        // action is scheduled. Once it reaches maxCount, later passes leave the
                        // task alone.
                        downloadInfo.setSpValue(StringDecoder.decode(""), String.valueOf(curCount + 1));
                    } else if (downloadInfo.getRealStatus() == -2) {
                        int curCount = downloadInfo.getSpIntVal(StringDecoder.decode(""));
                        int maxCount = downloadSettings.getInt(StringDecoder.decode(""), defaultCount);
                        if (curCount >= maxCount) {
                            continue;
                        }
                        DownloadScheduler.getInstance().resumeDownload(info);
                        downloadInfo.setSpValue(StringDecoder.decode(""), String.valueOf(curCount + 1));
                    } else if (downloadInfo.getRealStatus() == -3 && DownloadUtils.checkFileCompleted(downloadInfo) &&
                            !IntentUtils.isWaitingInstall(info)) {
                        int curCount = downloadInfo.getSpIntVal(StringDecoder.decode(""));
                        int maxCount = downloadSettings.getInt(StringDecoder.decode(""), defaultCount);
                        if (curCount >= maxCount) {
                            continue;
                        }
                        DownloadScheduler.getInstance().retryDownload(info);
                        downloadInfo.setSpValue(StringDecoder.decode(""), String.valueOf(curCount + 1));
                    }
                }

            }
        }, 5000);
    }

    /**
     * The boolean from the retry listener is passed on as reportRetryEvent's isResume argument,
     * together with the task's current real status.
     */
    @Override
    public void onRetryStateChanged(DownloadInfo info, boolean isPause) {
        if (info == null) {
            return;
        }
        reportRetryEvent(info, info.getRealStatus(), isPause);
    }

    @WorkerThread
    public void reportRetryEvent(DownloadInfo info, int status, boolean isResume) {
        // The cache is reloaded from storage before every lookup, so each report may do storage
        // work; the annotation marks the method for worker threads.
        DownloadInfoCache.getInstance().loadFromStorage();
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(info);
        if (adInfo == null) {
            return;
        }
        try {
            // The ad record's download status holds the retry state. On resume it takes the failed
            // resume count; otherwise it becomes -1. A repeat non-resume call while already -1
            // returns early, so that state is reported once until a resume changes it.
            if (isResume) {
                adInfo.setDownloadStatus(info.getFailedResumeCount());
            } else {
                if (adInfo.getDownloadStatus() == -1) {
                    return;
                }
                adInfo.setDownloadStatus(-1);
            }
            // The status is saved before the JSON is built, so a failure while building or sending
            // still leaves the new status stored.
            DownloadStorage.getInstance().saveAdInfo(adInfo);
            JSONObject extJson = new JSONObject();
            extJson.put(StringDecoder.decode(""), info.getId());
            extJson.put(StringDecoder.decode(""), info.getName());
            extJson.put(StringDecoder.decode(""), info.getUrl());
            extJson.put(StringDecoder.decode(""), info.getDownloadTime());
            extJson.put(StringDecoder.decode(""), status);
            extJson.put(StringDecoder.decode(""), info.getCurBytes());
            extJson.put(StringDecoder.decode(""), info.getTotalBytes());
            extJson.put(StringDecoder.decode(""), info.isOnlyWifi()?1:0);
            extJson.put(StringDecoder.decode(""), info.getChunkCount());
            // Encodes the direction as 1 when isResume is true and 2 otherwise.
            extJson.put(StringDecoder.decode(""), isResume?1:2);
            extJson.put(StringDecoder.decode(""), info.getFailedResumeCount());
            AdEventReporter.getInstance().sendLabelEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), extJson, adInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
