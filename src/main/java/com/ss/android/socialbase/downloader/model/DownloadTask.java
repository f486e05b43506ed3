/*
 * Collects one download's settings and the host's callbacks through chained setters, then submits
 * them with download(). Setters that describe the file or the transfer write straight into the
 * shared DownloadInfo. Callbacks and strategies stay in this task's own fields. Both travel
 * together because download() hands the whole task to the Downloader and then to the service
 * handler. Configure everything before download(), since the id is derived there from the key or
 * url and the save path. The setters check nothing, so any value, null included, is stored as
 * given.
 */
package com.ss.android.socialbase.downloader.model;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.depend.ChunkStrategy;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.RetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A download handed to the downloader: its info and the host's callbacks for it.
 */
public class DownloadTask {

    /**
     * Holds every value the info setters write. It is public and may be replaced, but download()
     * and those setters dereference it without a check, so it must be non-null for them; only
     * getDownloadId reports 0 for a null info.
     */
    public DownloadInfo downloadInfo;
    /**
     * The callbacks and strategies below are only stored here; nothing in this class calls them,
     * they are read by whoever receives the task.
     */
    public MonitorDepend monitorDepend;
    public DownloadDepend depend;
    public IDownloadListener mainThreadListener;
    public IDownloadListener notificationListener;
    public DownloadNotificationEventListener notificationEventListener;
    public DiskSpaceHandler diskSpaceHandler;
    public NotificationClickCallback notificationClickCallback;
    public IDownloadFileUriProvider fileUriProvider;
    public ChunkStrategy chunkStrategy;
    public ChunkAdjustCalculator chunkAdjustCalculator;
    public RetryDelayTimeCalculator retryDelayTimeCalculator;
    /**
     * Final so that holders of this list keep seeing the current handlers;
     * setDownloadCompleteHandlers replaces its contents in place instead of swapping the list.
     */
    public final List<DownloadInterceptor> downloadCompleteHandlers = new ArrayList<>();

    public DownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /**
     * Returns the stored id unchanged, so it stays 0 until download() derives one, unless the info
     * already carried a non-zero id.
     */
    public int getDownloadId() {
        return downloadInfo == null ? 0 : downloadInfo.getId();
    }

    public MonitorDepend getMonitorDepend() {
        return monitorDepend;
    }

    public DownloadDepend getDepend() {
        return depend;
    }

    /** Hands this task to the download service, which runs it. */
    public void download() {
        // A non-zero id already on the info is kept; only 0 triggers derivation, so the id is
        // computed once and later changes to url, taskKey or savePath don't alter it. A null or
        // empty taskKey falls back to the url: with taskKey "" and url u the key passed is u, with
        // taskKey "k" it is "k".
        if (downloadInfo.id == 0) {
            // the id the app downloader returns for this task: from its key (else url) and save path
            downloadInfo.id = AppContextHolder.generateDownloadId(
                TextUtils.isEmpty(downloadInfo.taskKey) ? downloadInfo.url : downloadInfo.taskKey, downloadInfo.savePath);
        }
        // The task reaches the Downloader with its id already set. The service handler is told
        // only afterwards and only when one is registered, so without a handler the task is still
        // handed to the Downloader.
        Downloader.getInstance(AppContextHolder.getAppContext()).addTask(this);
        DownloadServiceHandler handler = AppContextHolder.getDownloadServiceHandler();
        if (handler != null) {
            handler.onTaskAdded(this);
        }
    }

    /**
     * Each setter stores its argument unchanged and returns this so calls chain; values reach the
     * info at once, so the last call for a field wins.
     */
    public DownloadTask url(String url) {
        downloadInfo.url = url;
        return this;
    }

    /**
     * The list itself is stored, not copied, so later changes to the caller's list show through
     * the info; extraHeaders and extraMonitorStatus are stored the same way.
     */
    public DownloadTask backUpUrls(List<String> backUpUrls) {
        downloadInfo.backUpUrls = backUpUrls;
        return this;
    }

    public DownloadTask name(String name) {
        downloadInfo.name = name;
        return this;
    }

    public DownloadTask title(String title) {
        downloadInfo.title = title;
        return this;
    }

    /**
     * Together with url or taskKey this feeds the id that download() derives, so it must be set
     * before the first download() call to count.
     */
    public DownloadTask savePath(String savePath) {
        downloadInfo.savePath = savePath;
        return this;
    }

    public DownloadTask onlyWifi(boolean onlyWifi) {
        downloadInfo.onlyWifi = onlyWifi;
        return this;
    }

    public DownloadTask extraHeaders(List<KeyValuePair> extraHeaders) {
        downloadInfo.extraHeaders = extraHeaders;
        return this;
    }

    public DownloadTask depend(DownloadDepend depend) {
        this.depend = depend;
        return this;
    }

    public DownloadTask retryCount(int retryCount) {
        downloadInfo.retryCount = retryCount;
        return this;
    }

    public DownloadTask backUpUrlRetryCount(int backUpUrlRetryCount) {
        downloadInfo.backUpUrlRetryCount = backUpUrlRetryCount;
        return this;
    }

    public DownloadTask showNotification(boolean showNotification) {
        downloadInfo.showNotification = showNotification;
        return this;
    }

    public DownloadTask extra(String extra) {
        downloadInfo.extra = extra;
        return this;
    }

    public DownloadTask mimeType(String mimeType) {
        downloadInfo.mimeType = mimeType;
        return this;
    }

    public DownloadTask minProgressTimeMsInterval(int minProgressTimeMsInterval) {
        downloadInfo.minProgressTimeMsInterval = minProgressTimeMsInterval;
        return this;
    }

    public DownloadTask maxProgressCount(int maxProgressCount) {
        downloadInfo.maxProgressCount = maxProgressCount;
        return this;
    }

    public DownloadTask mainThreadListener(IDownloadListener mainThreadListener) {
        this.mainThreadListener = mainThreadListener;
        return this;
    }

    public DownloadTask notificationListener(IDownloadListener notificationListener) {
        this.notificationListener = notificationListener;
        return this;
    }

    public DownloadTask notificationEventListener(DownloadNotificationEventListener notificationEventListener) {
        this.notificationEventListener = notificationEventListener;
        return this;
    }

    public DownloadTask force(boolean force) {
        downloadInfo.force = force;
        return this;
    }

    /**
     * Switches such as force, autoResumed and the need* flags are only stored here; their effect
     * lies with the code that reads the info.
     */
    public DownloadTask autoResumed(boolean autoResumed) {
        downloadInfo.autoResumed = autoResumed;
        return this;
    }

    public DownloadTask showNotificationForAutoResumed(boolean showNotificationForAutoResumed) {
        downloadInfo.showNotificationForAutoResumed = showNotificationForAutoResumed;
        return this;
    }

    public DownloadTask needHttpsToHttpRetry(boolean needHttpsToHttpRetry) {
        downloadInfo.needHttpsToHttpRetry = needHttpsToHttpRetry;
        return this;
    }

    public DownloadTask packageName(String packageName) {
        downloadInfo.packageName = packageName;
        return this;
    }

    public DownloadTask md5(String md5) {
        downloadInfo.md5 = md5;
        return this;
    }

    public DownloadTask expectFileLength(long expectFileLength) {
        downloadInfo.expectFileLength = expectFileLength;
        return this;
    }

    public DownloadTask needRetryDelay(boolean needRetryDelay) {
        downloadInfo.needRetryDelay = needRetryDelay;
        return this;
    }

    /**
     * Kept as the raw string; nothing here parses or checks its format.
     */
    public DownloadTask retryDelayTimeArray(String retryDelayTimeArray) {
        downloadInfo.retryDelayTimeArray = retryDelayTimeArray;
        return this;
    }

    public DownloadTask needDefaultHttpServiceBackUp(boolean needDefaultHttpServiceBackUp) {
        downloadInfo.needDefaultHttpServiceBackUp = needDefaultHttpServiceBackUp;
        return this;
    }

    public DownloadTask needReuseFirstConnection(boolean needReuseFirstConnection) {
        downloadInfo.needReuseFirstConnection = needReuseFirstConnection;
        return this;
    }

    public DownloadTask needReuseChunkRunnable(boolean needReuseChunkRunnable) {
        downloadInfo.needReuseChunkRunnable = needReuseChunkRunnable;
        return this;
    }

    public DownloadTask needIndependentProcess(boolean needIndependentProcess) {
        downloadInfo.needIndependentProcess = needIndependentProcess;
        return this;
    }

    public DownloadTask monitorDepend(MonitorDepend monitorDepend) {
        this.monitorDepend = monitorDepend;
        return this;
    }

    public DownloadTask headConnectionAvailable(boolean headConnectionAvailable) {
        downloadInfo.headConnectionAvailable = headConnectionAvailable;
        return this;
    }

    public DownloadTask needChunkDowngradeRetry(boolean needChunkDowngradeRetry) {
        downloadInfo.needChunkDowngradeRetry = needChunkDowngradeRetry;
        return this;
    }

    public DownloadTask iconUrl(String iconUrl) {
        downloadInfo.iconUrl = iconUrl;
        return this;
    }

    public DownloadTask needSDKMonitor(boolean needSDKMonitor) {
        downloadInfo.needSDKMonitor = needSDKMonitor;
        return this;
    }

    public DownloadTask monitorScene(String monitorScene) {
        downloadInfo.monitorScene = monitorScene;
        return this;
    }

    public DownloadTask extraMonitorStatus(int[] extraMonitorStatus) {
        downloadInfo.extraMonitorStatus = extraMonitorStatus;
        return this;
    }

    public DownloadTask executorGroup(int executorGroup) {
        downloadInfo.executorGroup = executorGroup;
        return this;
    }

    public DownloadTask throttleNetSpeed(long throttleNetSpeed) {
        downloadInfo.throttleNetSpeed = throttleNetSpeed;
        return this;
    }

    public DownloadTask distinctDirectory(boolean distinctDirectory) {
        downloadInfo.distinctDirectory = distinctDirectory;
        return this;
    }

    /**
     * When non-empty it takes precedence over url for the derived id; an empty key is treated like
     * no key.
     */
    public DownloadTask taskKey(String taskKey) {
        downloadInfo.taskKey = taskKey;
        return this;
    }

    public DownloadTask chunkStategy(ChunkStrategy chunkStrategy) {
        this.chunkStrategy = chunkStrategy;
        return this;
    }

    public DownloadTask chunkAdjustCalculator(ChunkAdjustCalculator chunkAdjustCalculator) {
        this.chunkAdjustCalculator = chunkAdjustCalculator;
        return this;
    }

    public DownloadTask enqueueType(EnqueueType enqueueType) {
        downloadInfo.enqueueType = enqueueType;
        return this;
    }

    public DownloadTask retryDelayTimeCalculator(RetryDelayTimeCalculator retryDelayTimeCalculator) {
        this.retryDelayTimeCalculator = retryDelayTimeCalculator;
        return this;
    }

    public DownloadTask diskSpaceHandler(DiskSpaceHandler diskSpaceHandler) {
        this.diskSpaceHandler = diskSpaceHandler;
        return this;
    }

    public DownloadTask notificationClickCallback(NotificationClickCallback notificationClickCallback) {
        this.notificationClickCallback = notificationClickCallback;
        return this;
    }

    public DownloadTask fileUriProvider(IDownloadFileUriProvider fileUriProvider) {
        this.fileUriProvider = fileUriProvider;
        return this;
    }

    /** The JSON settings of this download, stored on its info as a string. */
    public DownloadTask downloadSetting(JSONObject downloadSetting) {
        // Serialized once here, so edits to the JSONObject after this call are not seen, and null
        // clears the stored setting; for example {"a":1} is kept as the text {"a":1}.
        downloadInfo.downloadSettingString = downloadSetting == null ? null : downloadSetting.toString();
        return this;
    }

    public DownloadTask setAutoInstall(boolean autoInstall) {
        downloadInfo.autoInstall = autoInstall;
        return this;
    }

    /**
     * Replaces the handlers wholesale. The old ones are dropped first, and null leaves the list
     * empty. The given ones are copied in their order, duplicates included, so later changes to
     * the caller's list don't affect the task.
     */
    public void setDownloadCompleteHandlers(List<DownloadInterceptor> handlers) {
        downloadCompleteHandlers.clear();
        if (handlers != null) {
            downloadCompleteHandlers.addAll(handlers);
        }
    }
}
