/*
 * Holds the settings of one app download, gathered through chained calls before the request is
 * handed on. Each field has a getter and usually a setter that returns this. Many fields also have
 * a second method named after the field that only forwards to that setter, so both spellings write
 * the same field. Getter and setter names often differ from the field they touch, so a maintainer
 * must follow the field rather than the name. Nothing is checked or copied on the way in: lists,
 * arrays and JSON are stored as given, and the two handler lists start empty and are returned
 * live.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import com.ss.android.socialbase.appdownloader.depend.DownloadNotificationEventCallback;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.depend.ChunkStrategy;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadCompletedHandler;
import com.ss.android.socialbase.downloader.depend.DownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.RetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.notification.NotificationTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One app download request as AppDownloadController.enqueueDownload reads it: the url it was
 * made with, and what the caller set. The accessors keep the names their callers use; each
 * field says what it carries into the download task.
 */
public class DownloadRequestBuilder {

    /**
     * Set from the passed context's getApplicationContext(), so an activity handed to the
     * constructor is not kept alive by the builder.
     */
    private final Context context;
    /**
     * The only value fixed at construction besides the context; getUniqueName reads it, while
     * getUrl reads the title field instead.
     */
    private final String url;
    private Activity activity;
    private String title;
    private String fileName;
    private String savePath;
    private boolean showNotification;
    private boolean autoInstallWithoutNotification;
    private boolean onlyWifi;
    private String extra;
    private String mimeType;
    /**
     * Stored by reference: later changes to the caller's list show up here, and a null list stays
     * null.
     */
    private List<KeyValuePair> headers;
    private boolean autoResumed;
    private int retryCount;
    private int backUpUrlRetryCount;
    private List<String> backUpUrls;
    private int minProgressTimeMsInterval;
    private int maxProgressCount;
    private boolean showNotificationForAutoResumed;
    private boolean needHttpsToHttpRetry;
    private String packageName;
    private String md5;
    private long expectFileLength;
    private boolean needDefaultHttpServiceBackUp;
    private boolean needReuseFirstConnection;
    private boolean needReuseChunkRunnable;
    private boolean needIndependentProcess;
    private boolean force;
    private boolean headConnectionAvailable;
    private boolean needRetryDelay;
    private String retryDelayTimeArray;
    private JSONObject downloadSetting;
    private String iconUrl;
    private int executorGroup;
    private boolean autoInstall;
    private boolean distinctDirectory;
    private String taskKey;
    private String monitorScene;
    private boolean needChunkDowngradeRetry;
    private int retryStrategy;
    private int antiHijackLevel;
    private boolean needNotificationPermission;
    private boolean showDialog;
    /**
     * Starts true, unlike every other flag here, which starts false.
     */
    private boolean needSDKMonitor = true;
    private int[] extraMonitorStatus;
    private long throttleNetSpeed;
    private IDownloadListener mainThreadListener;
    private IDownloadListener notificationListener;
    private NotificationTask notificationTask;
    private DownloadDepend depend;
    private MonitorDepend monitorDepend;
    private DownloadNotificationEventCallback notificationEventCallback;
    /**
     * Final and created empty, so getDownloadCompleteHandlers never returns null; the
     * DownloadInterceptor overload of addInterceptor appends here in call order, duplicates
     * included.
     */
    private final List<DownloadInterceptor> interceptors = new ArrayList<>();
    /**
     * Also final and created empty; filled by the addInterceptor overload that takes a
     * DownloadCompletedHandler, and read through getCompletedHandlers.
     */
    private final List<DownloadCompletedHandler> completedHandlers = new ArrayList<>();
    private DiskSpaceHandler diskSpaceHandler;
    private NotificationClickCallback notificationClickCallback;
    private IDownloadFileUriProvider fileUriProvider;
    private ChunkStrategy chunkStrategy;
    private ChunkAdjustCalculator chunkAdjustCalculator;
    private EnqueueType enqueueType;
    private RetryDelayTimeCalculator retryDelayTimeCalculator;

    /**
     * A null context fails here with a NullPointerException, since getApplicationContext is called
     * on it; url may be null and is kept as is.
     */
    public DownloadRequestBuilder(Context context, String url) {
        this.context = context.getApplicationContext();
        this.url = url;
    }

    public Context getContext() { return context; }
    public String getUniqueName() { return url; }
    public Activity getActivity() { return activity; }
    /**
     * Returns title, not url; setUrl and name write that same field, so name("x") makes getUrl()
     * return "x".
     */
    public String getUrl() { return title; }
    public DownloadRequestBuilder setUrl(String title) { this.title = title; return this; }
    public DownloadRequestBuilder name(String title) { return setUrl(title); }
    /**
     * Reads fileName, which setName writes and fileName(...) reaches by forwarding to setName.
     */
    public String getName() { return fileName; }
    public DownloadRequestBuilder setName(String fileName) { this.fileName = fileName; return this; }
    public DownloadRequestBuilder fileName(String fileName) { return setName(fileName); }
    public String getSavePath() { return savePath; }
    public DownloadRequestBuilder setSavePath(String savePath) { this.savePath = savePath; return this; }
    public DownloadRequestBuilder savePath(String savePath) { return setSavePath(savePath); }
    /**
     * Reads showNotification; setNeedDelete and showNotification(...) both write it, and it is
     * false until one of them is called.
     */
    public boolean isNeedDelete() { return showNotification; }
    public DownloadRequestBuilder setNeedDelete(boolean show) { this.showNotification = show; return this; }
    public DownloadRequestBuilder showNotification(boolean show) { return setNeedDelete(show); }
    /**
     * Reads autoInstallWithoutNotification, written by setSupportsResume or
     * autoInstallWithoutNotification(...).
     */
    public boolean isSupportsResume() { return autoInstallWithoutNotification; }
    public DownloadRequestBuilder setSupportsResume(boolean auto) { this.autoInstallWithoutNotification = auto; return this; }
    public DownloadRequestBuilder autoInstallWithoutNotification(boolean auto) { return setSupportsResume(auto); }
    /**
     * Reads onlyWifi, written by setSilentMode or onlyWifi(...).
     */
    public boolean isSilentMode() { return onlyWifi; }
    public DownloadRequestBuilder setSilentMode(boolean onlyWifi) { this.onlyWifi = onlyWifi; return this; }
    public DownloadRequestBuilder onlyWifi(boolean onlyWifi) { return setSilentMode(onlyWifi); }
    /**
     * Reads extra, written by setCookie or extra(...).
     */
    public String getCookie() { return extra; }
    public DownloadRequestBuilder setCookie(String extra) { this.extra = extra; return this; }
    public DownloadRequestBuilder extra(String extra) { return setCookie(extra); }
    /**
     * Reads mimeType; getMimeType further down reads retryDelayTimeArray instead.
     */
    public String getUserAgent() { return mimeType; }
    public DownloadRequestBuilder setUserAgent(String mimeType) { this.mimeType = mimeType; return this; }
    public DownloadRequestBuilder mimeType(String mimeType) { return setUserAgent(mimeType); }
    /**
     * Returns the headers list exactly as stored, so it is null when headers were never set.
     */
    public List<KeyValuePair> getDownloadInfoList() { return headers; }
    public DownloadRequestBuilder setDownloadInfoList(List<KeyValuePair> headers) { this.headers = headers; return this; }
    public DownloadRequestBuilder headers(List<KeyValuePair> headers) { return setDownloadInfoList(headers); }
    /**
     * Reads autoResumed, written by setCacheEnabled or autoResumed(...).
     */
    public boolean isCacheEnabled() { return autoResumed; }
    public DownloadRequestBuilder setCacheEnabled(boolean autoResumed) { this.autoResumed = autoResumed; return this; }
    public DownloadRequestBuilder autoResumed(boolean autoResumed) { return setCacheEnabled(autoResumed); }
    /**
     * Reads retryCount, whose only writer is setMaxAttempts; getRetryCount and setRetryCount use
     * backUpUrlRetryCount instead.
     */
    public int getMaxAttempts() { return retryCount; }
    public DownloadRequestBuilder setMaxAttempts(int retryCount) { this.retryCount = retryCount; return this; }
    public int getRetryCount() { return backUpUrlRetryCount; }
    public DownloadRequestBuilder setRetryCount(int count) { this.backUpUrlRetryCount = count; return this; }
    public DownloadRequestBuilder backUpUrlRetryCount(int count) { return setRetryCount(count); }
    /**
     * Returns the backUpUrls list by reference, as given to setBackupUrls or backupUrls(...).
     */
    public List<String> getBackupUrls() { return backUpUrls; }
    public DownloadRequestBuilder setBackupUrls(List<String> urls) { this.backUpUrls = urls; return this; }
    public DownloadRequestBuilder backupUrls(List<String> urls) { return setBackupUrls(urls); }
    /**
     * Reads minProgressTimeMsInterval, 0 until setBufferSize or minProgressTimeMsInterval(...)
     * writes it.
     */
    public int getBufferSize() { return minProgressTimeMsInterval; }
    public DownloadRequestBuilder setBufferSize(int interval) { this.minProgressTimeMsInterval = interval; return this; }
    public DownloadRequestBuilder minProgressTimeMsInterval(int interval) { return setBufferSize(interval); }
    /**
     * Reads maxProgressCount, written by setTimeout or maxProgressCount(...).
     */
    public int getTimeout() { return maxProgressCount; }
    public DownloadRequestBuilder setTimeout(int count) { this.maxProgressCount = count; return this; }
    public DownloadRequestBuilder maxProgressCount(int count) { return setTimeout(count); }
    /**
     * Reads showNotificationForAutoResumed, written by setVerifyFile or
     * showNotificationForAutoResumed(...).
     */
    public boolean isVerifyFile() { return showNotificationForAutoResumed; }
    public DownloadRequestBuilder setVerifyFile(boolean show) { this.showNotificationForAutoResumed = show; return this; }
    public DownloadRequestBuilder showNotificationForAutoResumed(boolean show) { return setVerifyFile(show); }
    /**
     * Reads needHttpsToHttpRetry, written by setNotifyOnComplete or needHttpsToHttpRetry(...).
     */
    public boolean isNotifyOnComplete() { return needHttpsToHttpRetry; }
    public DownloadRequestBuilder setNotifyOnComplete(boolean retry) { this.needHttpsToHttpRetry = retry; return this; }
    public DownloadRequestBuilder needHttpsToHttpRetry(boolean retry) { return setNotifyOnComplete(retry); }
    /**
     * Reads packageName, written by setChecksum or packageName(...).
     */
    public String getChecksum() { return packageName; }
    public DownloadRequestBuilder setChecksum(String packageName) { this.packageName = packageName; return this; }
    public DownloadRequestBuilder packageName(String packageName) { return setChecksum(packageName); }
    /**
     * Reads md5, written by setContentType or md5(...).
     */
    public String getContentType() { return md5; }
    public DownloadRequestBuilder setContentType(String md5) { this.md5 = md5; return this; }
    public DownloadRequestBuilder md5(String md5) { return setContentType(md5); }
    /**
     * Reads expectFileLength as a long, 0 until setStartOffset or expectFileLength(...) writes it.
     */
    public long getStartOffset() { return expectFileLength; }
    public DownloadRequestBuilder setStartOffset(long length) { this.expectFileLength = length; return this; }
    public DownloadRequestBuilder expectFileLength(long length) { return setStartOffset(length); }
    /**
     * Reads needDefaultHttpServiceBackUp; setAllowScan is its only writer and has no forwarding
     * alias.
     */
    public boolean isAllowScan() { return needDefaultHttpServiceBackUp; }
    public DownloadRequestBuilder setAllowScan(boolean backUp) { this.needDefaultHttpServiceBackUp = backUp; return this; }
    /**
     * Reads needReuseFirstConnection; its alias is needReuseConnection, not the field's full name.
     */
    public boolean isShowNotification() { return needReuseFirstConnection; }
    public DownloadRequestBuilder setShowNotification(boolean reuse) { this.needReuseFirstConnection = reuse; return this; }
    public DownloadRequestBuilder needReuseConnection(boolean reuse) { return setShowNotification(reuse); }
    /**
     * Reads needReuseChunkRunnable, which no method in this class writes, so it returns false.
     */
    public boolean isHideNotification() { return needReuseChunkRunnable; }
    /**
     * Reads needIndependentProcess, written by setPausable or needIndependentProcess(...).
     */
    public boolean isPausable() { return needIndependentProcess; }
    public DownloadRequestBuilder setPausable(boolean independent) { this.needIndependentProcess = independent; return this; }
    public DownloadRequestBuilder needIndependentProcess(boolean independent) { return setPausable(independent); }
    /**
     * Reads force, whose only writer is setBackgroundEnabled.
     */
    public boolean isBackgroundEnabled() { return force; }
    public DownloadRequestBuilder setBackgroundEnabled(boolean force) { this.force = force; return this; }
    /**
     * Reads headConnectionAvailable, written by setAutoOpen or headConnectionAvailable(...).
     */
    public boolean isAutoOpen() { return headConnectionAvailable; }
    public DownloadRequestBuilder setAutoOpen(boolean available) { this.headConnectionAvailable = available; return this; }
    public DownloadRequestBuilder headConnectionAvailable(boolean available) { return setAutoOpen(available); }
    /**
     * Reads needRetryDelay, written by setForceRedownload or needRetryDelay(...).
     */
    public boolean isForceRedownload() { return needRetryDelay; }
    public DownloadRequestBuilder setForceRedownload(boolean delay) { this.needRetryDelay = delay; return this; }
    public DownloadRequestBuilder needRetryDelay(boolean delay) { return setForceRedownload(delay); }
    /**
     * Reads retryDelayTimeArray, a string kept as given and not parsed in this class.
     */
    public String getMimeType() { return retryDelayTimeArray; }
    public DownloadRequestBuilder setMimeType(String array) { this.retryDelayTimeArray = array; return this; }
    public DownloadRequestBuilder retryDelayTimeArray(String array) { return setMimeType(array); }
    /**
     * Returns the downloadSetting JSONObject itself, so edits made to it after setExtraInfo are
     * seen by every later reader.
     */
    public JSONObject getExtraInfo() { return downloadSetting; }
    public DownloadRequestBuilder setExtraInfo(JSONObject settings) { this.downloadSetting = settings; return this; }
    public DownloadRequestBuilder downloadSettings(JSONObject settings) { return setExtraInfo(settings); }
    /**
     * Reads iconUrl, written by setNotificationTitle or iconUrl(...).
     */
    public String getNotificationTitle() { return iconUrl; }
    public DownloadRequestBuilder setNotificationTitle(String iconUrl) { this.iconUrl = iconUrl; return this; }
    public DownloadRequestBuilder iconUrl(String iconUrl) { return setNotificationTitle(iconUrl); }
    /**
     * Reads executorGroup, written by setThreadCount or executorGroup(...).
     */
    public int getThreadCount() { return executorGroup; }
    public DownloadRequestBuilder setThreadCount(int group) { this.executorGroup = group; return this; }
    public DownloadRequestBuilder executorGroup(int group) { return setThreadCount(group); }
    /**
     * Reads autoInstall, written by setCleanupOnFail or autoInstall(...).
     */
    public boolean isCleanupOnFail() { return autoInstall; }
    public DownloadRequestBuilder setCleanupOnFail(boolean autoInstall) { this.autoInstall = autoInstall; return this; }
    public DownloadRequestBuilder autoInstall(boolean autoInstall) { return setCleanupOnFail(autoInstall); }
    /**
     * Reads distinctDirectory, whose only writer is distinctDirectory(...), with no set-prefixed
     * method.
     */
    public boolean isResumeEnabled() { return distinctDirectory; }
    public DownloadRequestBuilder distinctDirectory(boolean distinct) { this.distinctDirectory = distinct; return this; }
    /**
     * Reads taskKey, written only by taskKey(...).
     */
    public String getFileSuffix() { return taskKey; }
    public DownloadRequestBuilder taskKey(String taskKey) { this.taskKey = taskKey; return this; }
    /**
     * Reads monitorScene, written only by monitorScene(...).
     */
    public String getTargetPackage() { return monitorScene; }
    public DownloadRequestBuilder monitorScene(String scene) { this.monitorScene = scene; return this; }
    /**
     * Reads needChunkDowngradeRetry, written only by needChunkDowngradeRetry(...).
     */
    public boolean isFileStorageEnabled() { return needChunkDowngradeRetry; }
    public DownloadRequestBuilder needChunkDowngradeRetry(boolean retry) { this.needChunkDowngradeRetry = retry; return this; }
    public DownloadRequestBuilder retryStrategy(int strategy) { this.retryStrategy = strategy; return this; }
    /**
     * Reads antiHijackLevel.
     */
    public int getDownloadProgress() { return antiHijackLevel; }
    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain of calls.
     */
    public void setDownloadProgress(int level) { this.antiHijackLevel = level; }
    /**
     * No method here assigns the fields read by this getter and the next four, so they return
     * their starting values: false, false, true, null and 0.
     */
    public boolean isNeedNotificationPermission() { return needNotificationPermission; }
    public boolean isShowDialog() { return showDialog; }
    public boolean isAllowRetry() { return needSDKMonitor; }
    public int[] getStatusCodes() { return extraMonitorStatus; }
    public long getFileSize() { return throttleNetSpeed; }
    /**
     * Reads mainThreadListener, written only by listener(...).
     */
    public IDownloadListener getDownloadListener() { return mainThreadListener; }
    public DownloadRequestBuilder listener(IDownloadListener listener) { this.mainThreadListener = listener; return this; }
    /**
     * notificationListener, notificationTask, depend, monitorDepend and notificationEventCallback
     * have no writer in this class, so this getter and the next four return null.
     */
    public IDownloadListener getSecondaryListener() { return notificationListener; }
    public NotificationTask getNotificationBuilder() { return notificationTask; }
    public DownloadDepend getInstallListener() { return depend; }
    public MonitorDepend getHandler() { return monitorDepend; }
    public DownloadNotificationEventCallback getInstallHandler() { return notificationEventCallback; }
    /**
     * Reads diskSpaceHandler, the field waitTask writes.
     */
    public DiskSpaceHandler getInterceptor() { return diskSpaceHandler; }
    /**
     * Reads notificationClickCallback, which nothing here writes, so it returns null, as do
     * getExecutor, getDownloader and getTaskInfo for their fields.
     */
    public NotificationClickCallback getDownloadReceiver() { return notificationClickCallback; }
    /**
     * Reads the field set by fileUriProvider(...).
     */
    public IDownloadFileUriProvider getFileUriProvider() { return fileUriProvider; }
    public ChunkStrategy getExecutor() { return chunkStrategy; }
    public ChunkAdjustCalculator getDownloader() { return chunkAdjustCalculator; }
    /**
     * Null until setEnqueueType is called.
     */
    public EnqueueType getEnqueueType() { return enqueueType; }
    public DownloadRequestBuilder setEnqueueType(EnqueueType enqueueType) { this.enqueueType = enqueueType; return this; }
    public RetryDelayTimeCalculator getTaskInfo() { return retryDelayTimeCalculator; }
    /**
     * Returns the interceptors list, not completedHandlers; the caller gets the builder's own
     * list, so adding to it has the same effect as calling addInterceptor.
     */
    public List<DownloadInterceptor> getDownloadCompleteHandlers() { return interceptors; }
    /**
     * Overloaded with the next method by parameter type; a bare null argument matches both
     * overloads and does not compile, so it must be cast.
     */
    public DownloadRequestBuilder addInterceptor(DownloadInterceptor interceptor) { interceptors.add(interceptor); return this; }
    /** A handler to run on the finished download (beside the interceptors). */
    public DownloadRequestBuilder addInterceptor(DownloadCompletedHandler handler) { completedHandlers.add(handler); return this; }
    /**
     * Returns the builder's own completedHandlers list, never null.
     */
    public List<DownloadCompletedHandler> getCompletedHandlers() { return completedHandlers; }
    public DownloadRequestBuilder fileUriProvider(IDownloadFileUriProvider fileUriProvider) { this.fileUriProvider = fileUriProvider; return this; }
    /** The handler of the download's disk-space failure. */
    public DownloadRequestBuilder waitTask(DiskSpaceHandler diskSpaceHandler) { this.diskSpaceHandler = diskSpaceHandler; return this; }
}
