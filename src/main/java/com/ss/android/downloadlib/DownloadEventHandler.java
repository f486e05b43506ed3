/*
 * Tracks ad-driven APK downloads from the moment they start until the app is installed or the
 * record expires. At start it resolves the package name, updates and saves every ad record that
 * shares the URL, and reports a start event. After completion it posts a delayed check. It reacts
 * to app installs, installer launches and foreground/background switches, and periodically prunes
 * stale ad records. The constructor registers the singleton as the install-result listener and the
 * foreground callback. lastScheduleTime throttles cleanup, and pendingCheckTask holds the one
 * outstanding DelayedCheckTask, which cancelPendingTask stamps rather than removes.
 */
package com.ss.android.downloadlib;

import runtime.strings.codec.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.AdCleanupScheduler;
import com.ss.android.downloadad.api.model.LossReasonMapper;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.CompletionScheduler;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoCache;
import com.ss.android.downloadlib.addownload.cache.DownloadStorage;
import com.ss.android.downloadlib.addownload.cache.PackageCache;
import com.ss.android.downloadlib.addownload.cache2.DownloadStateManager;
import com.ss.android.downloadlib.addownload.dialog.DownloadPromptManager;
import com.ss.android.downloadlib.addownload.report.AdLogSubmitter;
import com.ss.android.downloadlib.callback.DownloadScheduler;
import com.ss.android.downloadlib.control.DownloadRouter;
import com.ss.android.downloadlib.control.InstallChecker;
import com.ss.android.downloadlib.control.InstallCheckCallback;
import com.ss.android.downloadlib.control.InstallReopenPolicy;
import com.ss.android.downloadlib.control.InstallWaitCallback;
import com.ss.android.downloadlib.control.ResumeCheckScheduler;
import com.ss.android.downloadlib.event.AdEventReporter;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.AdLogger;
import com.ss.android.downloadlib.jump.ApkMd5Utils;
import com.ss.android.downloadlib.jump.DownloadJsonUtils;
import com.ss.android.downloadlib.jump.DownloadSettingsUtils;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.JsonDownloadInfo;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionDialog;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.Logger;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.InstallerLaunchListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.NetworkQualityMonitor;
import com.ss.android.socialbase.downloader.notification.NotificationDispatcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载事件处理器，负责处理下载完成、安装、缓存清理等事件
 */
public class DownloadEventHandler implements AdCleanupScheduler, AppInstallHelper.ResultListener, ForegroundMonitor.ForegroundListener, InstallerLaunchListener {
    /**
     * Tag passed to Logger.debug and AdLogger calls. It stays empty unless something assigns it,
     * and getLogTag returns it for anonymous callbacks.
     */
    public static String logTag = "";
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * handler to other threads.
     */
    public static volatile DownloadEventHandler instance;

    /**
     * The most recently posted DelayedCheckTask. Cancelling only stamps its finishTime; the task
     * still runs when its delay expires and reads that stamp in evaluateResultCode.
     */
    public DelayedCheckTask pendingCheckTask;
    /**
     * Wall-clock millis of the last cleanup that was actually posted. It is zero until the first
     * post, and scheduleCleanup uses that zero to pick the longer first delay.
     */
    public long lastScheduleTime;

    /**
     * Registering here means the install-result and foreground callbacks start only after
     * getInstance has been called once. No callbacks reach this class before then.
     */
    public DownloadEventHandler() {
        AppInstallHelper.setResultListener(this);
        ForegroundMonitor.getInstance().addCallback(this);
    }

    /**
     * Double-checked locking: the unsynchronized first read avoids taking the lock once the
     * instance exists, and the second read inside the lock prevents creating two handlers.
     */
    public static DownloadEventHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadEventHandler.class) {
                if (instance == null) {
                    instance = new DownloadEventHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first entry in list order whose declared package matches. Failing that, it
     * returns the first entry whose APK at the target path belongs to the package. It returns null
     * for a null or empty list, an empty package name, or no match, and skips null entries.
     */
    public static DownloadInfo findDownloadInfo(List<DownloadInfo> downloads, String packageName) {
        if (downloads == null || downloads.isEmpty() || TextUtils.isEmpty(packageName)) {
            return null;
        }

        for (DownloadInfo info : downloads) {
            if (info == null) {
                continue;
            }

            if (packageName.equals(info.getPackageName())) {
                return info;
            }

            // Fallback for downloads whose recorded package name is missing or different: the
            // archive on disk is inspected instead.
            String path = info.getTargetFilePath();
            if (IntentUtils.isApkOfPackage(DownloadContext.getContext(), path, packageName)) {
                return info;
            }
        }
        return null;
    }

    /** 比较安装包与已安装应用的版本和MD5，返回安装校验结果码 */
    private int checkInstallState(AdDownloadInfo adInfo, DownloadInfo downloadInfo, String packageName, JSONObject json) {
        int apkVersionCode = DownloadInstallHelper.resolveAppVersionCode(DownloadContext.getContext(), downloadInfo);
        int installedVersionCode = IntentUtils.getInstalledVersionCode(DownloadContext.getContext(), packageName);
        if (apkVersionCode > 0 && installedVersionCode > 0 && apkVersionCode != installedVersionCode) {
            return installedVersionCode > apkVersionCode ? 3011 : 3010;
        }
        if (DownloadSettings.forId(adInfo.getSource()).getInt(StringDecoder.decode(""), 1) == 1) {
            // The MD5 saved by cacheTargetPackage under the ad id is preferred. When none was
            // saved and the download is known, the file is hashed now on the calling thread.
            String savedMd5 = DownloadContext.getContext().getSharedPreferences(StringDecoder.decode(""), 0)
                    .getString(String.valueOf(adInfo.getId()), null);
            int compareResult = ApkMd5Utils.compareMd5(TextUtils.isEmpty(savedMd5) && downloadInfo != null
                    ? ApkMd5Utils.getFileMd5(downloadInfo.getTargetFilePath()) : savedMd5,
                    ApkMd5Utils.getInstalledApkMd5(packageName));
            // A failure to record the comparison value is ignored so the result code is still
            // returned.
            try {
                json.put(StringDecoder.decode(""), compareResult);
            } catch (Throwable e) {
            }
            if (compareResult == 0) {
                return 3000;
            }
            if (compareResult == 1) {
                return 3002;
            }
        }
        return 3001;
    }

    /** 构建安装相关的事件数据 */
    private JSONObject buildAdEventJson(AdDownloadInfo adInfo, String packageName, int eventType) {
        JSONObject json = new JSONObject();
        try {
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext())
                    .getDownloadInfo(adInfo.getSource());
            json.putOpt(StringDecoder.decode(""), eventType);
            DownloadJsonUtils.putInstalledApps(json, adInfo.getSource());
            DownloadJsonUtils.putAdModel(adInfo, json);
            json.put(StringDecoder.decode(""), adInfo.isWifiRequired() ? 1 : 2);
            json.put(StringDecoder.decode(""), adInfo.isFinished() ? 1 : 2);

            String channelFlag = adInfo.hasChannelFlag() ? "" : "";
            json.putOpt(StringDecoder.decode(""), StringDecoder.decode(channelFlag));

            // 填充下载相关的详细信息
            if (downloadInfo != null) {
                fillDownloadInfo(json, downloadInfo);
                try {
                    json.put(StringDecoder.decode(""),
                            downloadInfo.getUninstallResumeCount());

                    // 计算上次暂停到现在的时间差
                    if (adInfo.getLastPauseTime() > 0) {
                        long timeFromPause = System.currentTimeMillis() - adInfo.getLastPauseTime();
                        json.put(StringDecoder.decode(""), timeFromPause);

                        long threshold = DownloadSettings.forId(downloadInfo.getId())
                                .getLong(StringDecoder.decode(""),
                                        86400000L);
                        if (timeFromPause > threshold) {
                            json.put(StringDecoder.decode(""), 1);
                        } else {
                            json.put(StringDecoder.decode(""), 0);
                        }
                    }
                } catch (Throwable e) {
                    // 时间统计失败不影响后续数据
                }

                // 从临时缓存中解析安装信息
                try {
                    // A string value cached on the download, if present, is parsed as a
                    // JsonDownloadInfo and its fields are copied into the payload.
                    Object cachedData = downloadInfo.getTempCacheData().get(StringDecoder.decode(""));
                    String originalUrl = DownloadUtils.castToStringOrDefault(cachedData, null);
                    if (!TextUtils.isEmpty(originalUrl)) {
                        JsonDownloadInfo jsonDownloadInfo = JsonDownloadInfo.fromJsonString(originalUrl);
                        if (jsonDownloadInfo != null) {
                            jsonDownloadInfo.writeToJson(json);
                        }
                    }
                } catch (Throwable e) {
                    // A parse failure returns early, so the payload then lacks the install-state
                    // fields computed below.
                    e.printStackTrace();
                    return json;
                }
            }

            // 检查安装状态
            int installStatus = checkInstallState(adInfo, downloadInfo, packageName, json);
            json.put(StringDecoder.decode(""), installStatus);
            // Summary mapping: 3000 gives 2, 3001 gives 0, and every other code (3002, 3010, 3011)
            // gives 1.
            if (installStatus == 3000) {
                json.put(StringDecoder.decode(""), 2);
            } else if (installStatus == 3001) {
                json.put(StringDecoder.decode(""), 0);
            } else {
                json.put(StringDecoder.decode(""), 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Mutates and returns the same json object. When either argument is null, or the per-download
     * gate setting is 0, the object is returned untouched. A throwable partway through leaves the
     * fields written before it, so callers may see a partial set of download statistics.
     */
    public static JSONObject fillDownloadInfo(JSONObject json, DownloadInfo info) {
        if (json == null || info == null) {
            return json;
        }
        if (DownloadSettings.forId(info.getId())
                .getInt(StringDecoder.decode(""), 1) == 0) {
            return json;
        } else {
            try {
                json.put(StringDecoder.decode(""), info.getId());
                json.put(StringDecoder.decode(""), info.getName());
                json.put(StringDecoder.decode(""), info.getCurBytes());
                json.put(StringDecoder.decode(""), info.getTotalBytes());
                json.put(StringDecoder.decode(""), info.getNetworkQuality());
                NetworkQualityMonitor networkQualityUtils =
                        NetworkQualityMonitor.getInstance();
                NetworkQuality quality = networkQualityUtils.getCurrentQuality();
                json.put(StringDecoder.decode(""), quality.name());
                json.put(StringDecoder.decode(""), info.isOnlyWifi() ? 1 : 0);
                json.put(StringDecoder.decode(""), info.isNeedHttpsToHttpRetry() ? 1 : 0);
                json.put(StringDecoder.decode(""), info.isHttpsToHttpRetryUsed() ? 1 : 0);
                json.put(StringDecoder.decode(""), info.getChunkCount());
                json.put(StringDecoder.decode(""), info.getRetryCount());
                json.put(StringDecoder.decode(""), info.getCurRetryTime());
                json.put(StringDecoder.decode(""), info.isNeedRetryDelay() ? 1 : 0);
                json.put(StringDecoder.decode(""), info.isBackUpUrlUsed() ? 1 : 0);
                json.put(StringDecoder.decode(""),
                        info.getHeadConnectionException() != null ? info.getHeadConnectionException() : "");
                json.put(StringDecoder.decode(""), info.isNeedIndependentProcess() ? 1 : 0);
                json.put(StringDecoder.decode(""), info.getTotalRetryCount());
                json.put(StringDecoder.decode(""), info.getCurRetryTimeInTotal());
                json.put(StringDecoder.decode(""), info.getDownloadTime());
                json.put(StringDecoder.decode(""), info.getFirstSpeedTime());
                json.put(StringDecoder.decode(""), info.getAllConnectTime());
                json.put(StringDecoder.decode(""), info.getDownloadPrepareTime());
                // Total elapsed time as the sum of download, connect and prepare time; for example
                // 4000 + 500 + 200 gives 4700 ms.
                json.put(StringDecoder.decode(""), info.getDownloadTime() + info.getAllConnectTime() + info.getDownloadPrepareTime());
                json.put(StringDecoder.decode(""), info.isChunkDowngradeRetryUsed() ? 1 : 0);
                json.put(StringDecoder.decode(""),
                        info.isNeedChunkDowngradeRetry() ? 1 : 0);
                json.put(StringDecoder.decode(""),
                        info.getFailedResumeCount());
                int preconnectLevel = info.getPreconnectLevel();
                json.put(StringDecoder.decode(""), preconnectLevel);
                json.put(StringDecoder.decode(""), info.getMd5());
                json.put(StringDecoder.decode(""), info.getExpectFileLength());
                json.put(StringDecoder.decode(""), info.getRetryScheduleCount());
                json.put(StringDecoder.decode(""), info.isRwConcurrent() ? 1 : 0);
                // Average speed in MB/s. Bytes use a 1,048,576 divisor and time is in seconds, so
                // 20 MB over 4 s gives 5.0. It is skipped when either value is zero, which avoids
                // a division by zero.
                double curBytesMB = info.getCurBytes() / 1048576.0;
                double realDownloadTimeSec = info.getDownloadTime() / 1000.0;
                if (curBytesMB > 0.0 && realDownloadTimeSec > 0.0) {
                    double speedInMBps = curBytesMB / realDownloadTimeSec;
                    try {
                        json.put(StringDecoder.decode(""), speedInMBps);
                    } catch (Exception e) {
                    }
                    Logger.debug(logTag,
                            StringDecoder.decode("") + speedInMBps + StringDecoder.decode(""));
                }
                try {
                    // Asking the downloader whether its service is in the foreground can throw.
                    // That failure is caught here so the remaining fields are still written.
                    boolean isForeground = Downloader.getInstance(DownloadContext.getContext())
                            .isDownloadServiceForeground(info.getId());
                    json.put(StringDecoder.decode(""), isForeground ? 1 :
                            0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Backup URL count and current index are written only when the list exists.
                if (info.getBackUpUrls() != null) {
                    json.put(StringDecoder.decode(""), info.getBackUpUrls().size());
                    json.put(StringDecoder.decode(""), info.getCurBackUpUrlIndex());
                }
                boolean isDownloading = DownloadStateManager.getInstance()
                        .isDownloading(info.getUrl());
                json.put(StringDecoder.decode(""), isDownloading);
                json.put(StringDecoder.decode(""), info.getMimeType());
                // Connectivity is encoded as 2 when offline and 1 when connected.
                json.put(StringDecoder.decode(""),
                        !DownloadUtils.isNetworkConnected(DownloadContext.getContext()) ? 2 : 1);
                json.put(StringDecoder.decode(""), info.getHttpStatusCode());
                // Size fields come last and are governed by their own gate setting inside
                // fillSizeInfo.
                fillSizeInfo(json, info);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return json;
        }
    }

    /** 上报下载事件 */
    public static void reportDownloadEvent(final AdDownloadInfo adInfo) {
        if (adInfo != null) {
            String packageName = TextUtils.isEmpty(adInfo.getPackageName()) ? "" : adInfo.getPackageName();
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext())
                    .getDownloadInfo(adInfo.getSource());
            adInfo.setDialogTitle("");
            DownloadStorage.getInstance().saveAdInfo(adInfo);
            JSONObject json = fillDownloadInfo(new JSONObject(), downloadInfo);
            try {
                json.putOpt(StringDecoder.decode(""), packageName);
                json.putOpt(StringDecoder.decode(""),
                        downloadInfo.isDownloadFromReserveWifi() ? 1 : 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            AdDownloadInfo latestAdInfo = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
            DownloadJsonUtils.putInstalledApps(json, downloadInfo.getId());
            try {
                json.put(StringDecoder.decode(""),
                        latestAdInfo.getClickCount());
                json.put(StringDecoder.decode(""),
                        NotificationPermissionDialog.areNotificationsEnabled2() ? 1 : 2);
                // Written only when both lengths are positive; for example an expected 52,428,800
                // bytes and a total of 50,331,648 give 2,097,152.
                if (downloadInfo.getExpectFileLength() > 0L
                        && downloadInfo.getTotalBytes() > 0L) {
                    long currentSize = downloadInfo.getExpectFileLength()
                            - downloadInfo.getTotalBytes();
                    json.put(StringDecoder.decode(""),
                            currentSize);
                }
                json.put(StringDecoder.decode(""),
                        downloadInfo.getTTMd5CheckStatus());
                json.put(StringDecoder.decode(""),
                        latestAdInfo.installedFlag.get() ? 1 : 2);
                json.put(StringDecoder.decode(""),
                        !latestAdInfo.isWifiRequired() ? 2 : 1);
                DownloadJsonUtils.putAdModel(latestAdInfo, json);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendLabelEventWithJson(
                    StringDecoder.decode(""), json, adInfo);
        }
    }

    /** 供清理任务调用的过期数据清理入口 */
    public static void runCleanup(DownloadEventHandler handler, ConcurrentHashMap adInfos, int scene) {
        handler.filterAndCleanAds(adInfos, scene);
    }

    /** 更新广告记录的包名并上报下载事件 */
    @WorkerThread
    public static synchronized void onDownloadStarted(DownloadInfo downloadInfo, AdDownloadInfo adInfo) {
        if (downloadInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        } else if (adInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        } else if (adInfo.getDownloadStatus() == 1) {
            DownloadScheduler.getInstance().retryDownloadDelayed(adInfo);
            String packageName = resolveInstalledPackage(downloadInfo, adInfo);
            DownloadInfoCache.getInstance().setPackageNameForUrl(downloadInfo.getUrl(), packageName);
            Map<Long, AdDownloadInfo> adInfoMap = DownloadInfoCache.getInstance().updateAdInfoPackageName(downloadInfo.getUrl(), packageName);
            adInfo.setCreateTime(System.currentTimeMillis());
            adInfo.setDownloadVersion(2);
            adInfo.setPackageName(packageName);
            adInfoMap.put(adInfo.getId(), adInfo);
            DownloadStorage.getInstance().saveAdInfos(adInfoMap.values());
            reportDownloadEvent(adInfo);
            DownloadEventHub.getInstance().dispatchInfo(downloadInfo, packageName);
            if (StringDecoder.decode("").equals(downloadInfo.getMimeType())) {
                // Completion scheduling is skipped if either the ad-level or the global setting is
                // 1 (both default to 1). It happens only when both are something else.
                boolean autoComplete = DownloadSettingsUtils.getAdSettings((LossReasonMapper) adInfo).getInt(StringDecoder.decode(""), 1) == 1 || DownloadContext.getSettings().optInt(StringDecoder.decode(""), 1) == 1;
                if (!autoComplete) {
                    CompletionScheduler.getInstance().schedule(adInfo);
                }
                // Goes through getInstance because this method is static. It hashes the APK in the
                // background so later install checks can compare MD5s.
                getInstance().cacheTargetPackage(downloadInfo, adInfo);
                if (adInfo.isEnableBackDialog()) {
                    DownloadPromptManager.getInstance().saveDownloadItem(downloadInfo.getId(), adInfo.getId(), adInfo.getExtraValue(), packageName, downloadInfo.getTitle(), adInfo.getLogExtra(), downloadInfo.getTargetFilePath());
                }
                AdLogSubmitter.submit(downloadInfo, adInfo.getId(), adInfo.getLogExtra(), packageName);
            }
        }
    }

    /**
     * 清理过期广告数据的后台任务
     */
    @WorkerThread
    public class CleanupTask implements Runnable {
        public final int scene;

        public CleanupTask(int scene) {
            this.scene = scene;
        }

        @Override
        public void run() {
            try {
                DownloadInfoCache.getInstance().loadFromStorage();
                ConcurrentHashMap<Long, AdDownloadInfo> adInfos = DownloadInfoCache.getInstance().getAllAdInfos();
                if (adInfos != null && !adInfos.isEmpty()) {
                    runCleanup(DownloadEventHandler.this, adInfos, scene);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @WorkerThread
    private void filterAndCleanAds(@NonNull ConcurrentHashMap<Long, AdDownloadInfo> adInfos, int scene) {
        ArrayList<Long> expiredIds = new ArrayList<>();
        long currentTime = System.currentTimeMillis();

        for (AdDownloadInfo adInfo : adInfos.values()) {
            boolean shouldRemove = false;

            if (adInfo.pausedFlag.get()) {
                int pausedExpireHours = DownloadSettings.forId(adInfo.getSource()).getInt(StringDecoder.decode(""), 168);
                // Age check in milliseconds; the default 168 hours equals 604,800,000 ms, which is
                // seven days.
                if (currentTime - adInfo.getCreateTime() >= pausedExpireHours * 60 * 60 * 1000) {
                    shouldRemove = true;
                }
            } else if (adInfo.getDownloadStatus() == 1) {
                // A return of 1 keeps the record regardless of age; 0 or -1 lets the age rule
                // decide.
                if (checkDownloadStatus(adInfo) <= 0) {
                    int unpausedExpireHours = DownloadSettings.forId(adInfo.getSource()).getInt(StringDecoder.decode(""), 168);
                    if (currentTime - adInfo.getCreateTime() >= unpausedExpireHours * 60 * 60 * 1000) {
                        shouldRemove = true;
                    }
                }
            } else if (adInfo.getDownloadStatus() == 2) {
                // Records that are mid-processing are skipped entirely and are never removed in
                // this pass.
                if (adInfo.isProcessing()) {
                    continue;
                }

                if (IntentUtils.isAdAppInstalled(adInfo)) {
                    if (adInfo.getDeepLinkType() == 4) {
                        // Reassigning the parameter changes the scene for this record's event and
                        // also for every record visited after it in the same pass.
                        scene = adInfo.getDeepLinkType();
                    }
                    adInfo.setProcessing(false);
                    JSONObject json = buildAdEventJson(adInfo, adInfo.getPackageName(), scene);
                    AdEventReporter.getInstance().sendJsonEvent(json, adInfo);
                    shouldRemove = true;
                    // The record is reported, removed and its downloaded file deleted in the same
                    // pass once the app is found installed.
                    DownloadStateManager.deleteAdFile(adInfo);
                } else if (adInfo.isProcessing() && adInfo.getDeepLinkType() == 4 && scene == 1 && !IntentUtils.isAdAppInstalled(adInfo)) {
                    AdLogger.getInstance().logDebug(
                            logTag, StringDecoder.decode(""), StringDecoder.decode(""));
                    AdDownloadHelper.getInstance().handleDownloadClick(adInfo);
                } else {
                    int downloadedExpireHours = DownloadSettings.forId(adInfo.getSource()).getInt(StringDecoder.decode(""), 168);
                    // Records without a package name are removed regardless of age, since install
                    // matching needs that name.
                    if (currentTime - adInfo.getCreateTime() >= downloadedExpireHours * 60 * 60 * 1000 || TextUtils.isEmpty(adInfo.getPackageName())) {
                        shouldRemove = true;
                    }
                }
            } else {
                shouldRemove = true;
            }

            if (shouldRemove) {
                expiredIds.add(adInfo.getId());
            }
        }

        DownloadInfoCache.getInstance().removeAdInfos(expiredIds);
    }

    /**
     * 检查下载状态
     *
     * @return 返回值的含义：
     * 1：应该保留该广告数据 0 或 -1：可按过期时间清理
     */
    private int checkDownloadStatus(AdDownloadInfo adInfo) {
        // Grace window in hours, default 48. A non-positive window returns -1 immediately, so the
        // record is left to the age rule.
        double hours = DownloadSettings.forId(adInfo.getSource()).getDouble(StringDecoder.decode(""), 48.0D);
        if (hours <= 0.0D) {
            return -1;
        } else {
            long currentTime = System.currentTimeMillis();
            long createTime = adInfo.getCreateTime();
            long timeDiff = currentTime - createTime;
            // Inside the window the record is always kept; for example 30 hours after creation
            // with the default 48 returns 1.
            if (timeDiff < hours * 60.0D * 60.0D * 1000.0D) {
                return 1;
            } else if (adInfo.installedFlag.get()) {
                return 0;
            } else {
                DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext())
                        .getDownloadInfo(adInfo.getSource());
                if (downloadInfo == null) {
                    return -1;
                } else {
                    int realStatus = downloadInfo.getRealStatus();
                    // Statuses -3 and -4 return -1. A status that DownloadStatus still counts as
                    // downloading keeps the record.
                    if (realStatus != -3 && realStatus != -4) {
                        if (DownloadStatus.isDownloading(realStatus)) {
                            return 1;
                        } else {
                            // compareAndSet makes the report happen once per record even if two
                            // cleanup passes overlap; later passes take the installedFlag branch
                            // above and return 0.
                            if (adInfo.installedFlag
                                    .compareAndSet(false, true)) {
                                try {
                                    JSONObject json = new JSONObject();
                                    fillDownloadInfo(json, downloadInfo);
                                    json.putOpt(StringDecoder.decode(""),
                                            realStatus);
                                    json.putOpt(StringDecoder.decode(""),
                                            adInfo.getDownloadStatusExtra());
                                    json.putOpt(StringDecoder.decode(""),
                                            adInfo.getDownloadPath());
                                    json.put(StringDecoder.decode(""),
                                            adInfo.getClickCount());
                                    if (downloadInfo.getTotalBytes() > 0L) {
                                        // Progress as a fraction; 31,457,280 of 62,914,560 bytes
                                        // gives 0.5.
                                        double progress = (double) downloadInfo.getCurBytes() / (double) downloadInfo.getTotalBytes();
                                        json.put(StringDecoder.decode(""), progress);
                                    }

                                    json.put(StringDecoder.decode(""),
                                            adInfo.isWifiRequired() ? 1 : 2);
                                    AdEventReporter.getInstance()
                                            .sendLabelEventWithExtra(adInfo.getClickButtonTag(),
                                                    StringDecoder.decode(""),
                                                    json, adInfo);
                                    DownloadStorage.getInstance().saveAdInfo(adInfo);
                                    return 0;
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    // On failure the flag is already set, so this pass keeps the
                                    // record but the next pass returns 0.
                                    return 1;
                                }
                            } else {
                                return 1;
                            }
                        }
                    } else {
                        return -1;
                    }
                }
            }
        }
    }

    /** 构建安装事件的JSON数据 */
    private JSONObject buildInstallJson(@NonNull DownloadInfo downloadInfo, JsonDownloadInfo jsonDownloadInfo) {

        AdDownloadInfo adInfo = DownloadInfoCache.getInstance()
                .getAdInfoByTask(downloadInfo);
        if (adInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        jsonDownloadInfo.writeToJson(json);
        try {
            json.put(StringDecoder.decode(""),
                    downloadInfo.getId());
            json.put(StringDecoder.decode(""),
                    downloadInfo.getName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        DownloadJsonUtils.putInstalledApps(json, downloadInfo.getId());
        AdEventReporter.getInstance().sendLabelEventWithExtra(
                StringDecoder.decode(""),
                StringDecoder.decode(""), json, adInfo);
        return json;
    }

    /** 计算并填充下载文件大小信息 */
    public static JSONObject fillSizeInfo(JSONObject json, DownloadInfo downloadInfo) {
        if (json != null && downloadInfo != null) {
            DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
            if (settings.getInt(StringDecoder.decode(""), 1) == 0) {
                return json;
            } else {
                try {
                    // A default of 0 makes the free-space field 0 and suppresses the ratio.
                    long freeSpace = IntentUtils.getFreeSpaceOrDefault(0L);
                    json.put(StringDecoder.decode(""), freeSpace / 1048576.0D);
                    long totalBytes = downloadInfo.getTotalBytes();
                    json.put(StringDecoder.decode(""), totalBytes / 1048576.0D);
                    if (freeSpace > 0L && totalBytes > 0L) {
                        json.put(StringDecoder.decode(""), (double) freeSpace / (double) totalBytes);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return json;
            }
        } else {
            return json;
        }
    }

    /**
     * Parses the archive at savePath/name when it exists. If the parsed package is non-empty and
     * differs from the download's recorded package, a mismatch event is reported and the parsed
     * name wins. Otherwise the recorded name is returned, even if it is null or empty. Parse
     * exceptions are printed and treated as no parsed name.
     */
    public static String resolveInstalledPackage(@NonNull DownloadInfo info, @NonNull AdDownloadInfo adInfo) {
        File file = new File(info.getSavePath(), info.getName());
        String packageName = null;

        if (file.exists()) {
            try {
                PackageInfo packageInfo = DownloadContext.getContext()
                        .getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), DownloadInstallHelper.getPackageInfoFlags());
                if (packageInfo != null) {
                    packageName = packageInfo.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(packageName) && !packageName.equals(info.getPackageName())) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), packageName);
                json.put(StringDecoder.decode(""), info.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventReporter.getInstance().sendLabelEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), json, adInfo);
            return packageName;
        } else {
            return info.getPackageName();
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * 调度广告缓存清理任务
     */
    @Override
    public void scheduleCleanup(int scene) {
        long currentTime = System.currentTimeMillis();
        // Requests within 120,000 ms of the last posted one are dropped, not queued, and their
        // scene is lost. For example, the first call at time T posts with an 8000 ms delay, a call
        // at T+60 s is ignored, and a call at T+130 s posts with 2000 ms.
        if (currentTime - lastScheduleTime >= 120000) {
            // 两次调度至少间隔120秒；首次延迟8秒，之后延迟2秒
            TaskExecutors.getInstance().postDelayed(new CleanupTask(scene), lastScheduleTime > 0 ? 2000 : 8000);
            lastScheduleTime = currentTime;
        }
    }

    /**
     * 查找与该广告匹配的已安装应用并上报对应事件
     */
    public void handleAdEvent(long adId) {
        try {
            AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(adId);
            if (adInfo == null || IntentUtils.isAdAppInstalled(adInfo)) {
                return;
            }

            if (adInfo.pausedFlag.get()) {
                return;
            }

            PackageCache.PackageEntry installedPackage = null;
            int checkStatus = -1;

            final Pair<PackageCache.PackageEntry, Integer> pair = PackageCache.getInstance().matchInstalled(adInfo);
            if (pair != null) {
                installedPackage = pair.first;
                checkStatus = pair.second;
            } else {
                installedPackage = PackageCache.getInstance().findMatch(adInfo);
            }

            if (installedPackage == null) {
                return;
            }

            PackageCache.getInstance().removePackage(installedPackage.packageName);
            JSONObject event = new JSONObject();
            event.put(StringDecoder.decode(""), installedPackage.appLabel);
            event.put(StringDecoder.decode(""), installedPackage.packageName);

            if (checkStatus != -1) {
                event.put(StringDecoder.decode(""), checkStatus);
                DownloadJsonUtils.putInstalledApps(event, adInfo.getSource());
                AdEventReporter.getInstance().sendLabelEventWithJson(
                        StringDecoder.decode(""), event, adInfo);
            } else {
                AdEventReporter.getInstance().sendLabelEventWithJson(
                        StringDecoder.decode(""), event, adInfo);
            }
        } catch (Throwable e) {
            ExceptionLogger.getInstance().logException(e, StringDecoder.decode(""));
        }
    }

    /** 调度延迟事件定时器 */
    public void scheduleDelayedEvent(final long adId, int downloadId) {
        // A negative setting disables the follow-up. Otherwise the delay is at least 300,000 ms:
        // the default 900,000 waits 15 minutes, while a setting of 60,000 is raised to 300,000.
        long delay = DownloadSettings.forId(downloadId)
                .getLong(StringDecoder.decode(""),
                        900000L);
        if (delay < 0L) {
            return;
        }
        delay = Math.max(delay, 300000L);
        TaskExecutors.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadEventHandler.getInstance().handleAdEvent(adId);
            }
        }, delay);
    }

    /**
     * Sizes are reported in MB using a 1,048,576 divisor. For example, totalBytes of 104,857,600
     * and finalTotalBytes of 125,829,120 give 100.0 and a difference of 20.0. Nothing is sent when
     * no ad record matches the download task.
     */
    public void reportDownloadStats(DownloadInfo downloadInfo, long totalBytes, long finalTotalBytes,
                                    long finalDownloadBytes, long downloadCost, long currentSize, boolean success) {
        AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByTask(downloadInfo);
        if (adInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.putOpt(StringDecoder.decode(""), totalBytes / 1048576.0D);
            json.putOpt(StringDecoder.decode(""), (finalTotalBytes - totalBytes) / 1048576.0D);
            json.putOpt(StringDecoder.decode(""), downloadCost);
            json.putOpt(StringDecoder.decode(""), success ? 1 : 0);
            json.putOpt(StringDecoder.decode(""), finalDownloadBytes);
            json.putOpt(StringDecoder.decode(""), (finalDownloadBytes - finalTotalBytes) / 1048576.0D);
            json.putOpt(StringDecoder.decode(""), currentSize);
            DownloadJsonUtils.putDownloadBasics(downloadInfo, json);
            AdEventReporter.getInstance().sendLabelEventWithJson(
                    StringDecoder.decode(""), json, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调度下载完成后的检查任务
     */
    public void scheduleCheckTask(DownloadInfo downloadInfo, AdDownloadInfo adInfo, int completionScene) {
        if (downloadInfo != null && adInfo != null) {
            cancelPendingTask();
            long currentTime = System.currentTimeMillis();
            adInfo.setLastPauseTime(currentTime);
            adInfo.setLastResumeBytes(IntentUtils.getFreeBytesOrDefault(Environment.getDataDirectory(), -1L));
            long delay = 2000L;
            if (completionScene != 2000) {
                delay = 2000L;
            } else {
                long timeout = DownloadSettings.forId(downloadInfo.getId())
                        .getLong(StringDecoder.decode(""),
                                120000L);
                if (timeout < 0L) {
                    return;
                }
                delay = Math.max(timeout, 30000L);
            }

            DelayedCheckTask checkTask = new DelayedCheckTask(adInfo.getId(), downloadInfo.getId(), currentTime, completionScene);
            TaskExecutors.getInstance().postDelayed(checkTask, delay);
            // Stored after posting so a later cancelPendingTask can stamp this task's finishTime.
            this.pendingCheckTask = checkTask;
            DownloadStorage.getInstance().saveAdInfo(adInfo);
        }
    }

    @Override
    public void onResult(DownloadInfo downloadInfo, JsonDownloadInfo jsonDownloadInfo) {
        if (downloadInfo != null && jsonDownloadInfo != null) {
            JSONArray enabledEvents = DownloadSettings.forId(downloadInfo.getId())
                    .getArray(StringDecoder.decode(""));
            if (jsonDownloadInfo.status != 0) {
                downloadInfo.getTempCacheData().remove(StringDecoder.decode(""));
            }
            if (enabledEvents != null) {
                JSONObject eventJson = buildInstallJson(downloadInfo, jsonDownloadInfo);
                if (eventJson != null) {
                    downloadInfo.getTempCacheData().put(StringDecoder.decode(""), eventJson);
                }
            }
        }
    }

    @Override
    public void onInstallerLaunch(@Nullable final DownloadInfo downloadInfo, @Nullable String msg) {
        if (downloadInfo == null) {
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        } else {
            DownloadSettings settings = DownloadSettings.forInfo(downloadInfo);
            if ((settings.getIntDefault(StringDecoder.decode("")) & 2) != 0) {
                final JSONObject extra = (JSONObject) downloadInfo
                        .getTempCacheData().get(StringDecoder.decode(""));

                InstallWaitCallback callback = new InstallWaitCallback() {
                    @Override
                    public void onResult(boolean isCheckSuccess) {
                        if (!isCheckSuccess) {
                            Intent intent = (Intent) downloadInfo
                                    .getTempCacheData().get(StringDecoder.decode(""));
                            if (intent != null) {
                                downloadInfo.getTempCacheData()
                                        .remove(StringDecoder.decode(""));
                                DownloadInstallHelper.startIntent(DownloadContext.getContext(), intent);
                                IntentUtils.safePut(extra, StringDecoder.decode(""),
                                        1);
                            } else {
                                IntentUtils.safePut(extra, StringDecoder.decode(""),
                                        2);
                            }
                        }

                        AdDownloadInfo adInfo = DownloadInfoCache.getInstance()
                                .getAdInfoByTask(downloadInfo);
                        if (adInfo != null) {
                            AdEventReporter.getInstance().sendLabelEventWithJson(
                                    StringDecoder.decode(isCheckSuccess ? "" : ""),
                                    extra, adInfo);
                        } else {
                            ExceptionLogger.getInstance()
                                    .logWarning(StringDecoder.decode(""));
                        }
                        if (isCheckSuccess) {
                            DownloadContext.getOpenMonitor().reportOpen(DownloadContext.getContext(),
                                    null, null, null, null, 1);
                        }
                    }
                };

                ResumeCheckScheduler.getInstance().scheduleCheckWithConfig(callback);
            }
        }
    }

    @WorkerThread
    public synchronized void onAppInstalled(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            if (IntentUtils.isOnMainThread()) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoByPackageName(packageName);
            if (adInfo == null) {
                PackageCache.getInstance().addPackage(packageName);
                return;
            }

            AdDownloadTask eventHandler = DownloadEventHub.getInstance().getHandler(adInfo.getDownloadUrl());
            if (eventHandler != null) {
                eventHandler.notifyInstalled();
            }

            if (adInfo.pausedFlag.get()) {
                return;
            }

            DownloadSettings settings = DownloadSettings.forId(adInfo.getSource());
            if (settings.getIntDefault(StringDecoder.decode("")) == 1) {
                NotificationDispatcher.getInstance().removeAndCancel(adInfo.getSource());
            }

            InstallChecker checker = new InstallChecker();
            DownloadSettings adSettings = DownloadSettingsUtils.getAdSettings((LossReasonMapper) adInfo);
            int checkInterval = adSettings.getInt(StringDecoder.decode(""), 0);
            InstallCheckCallback callback = new InstallCheckCallback() {
                @Override
                public void onCheckResult(boolean isInstalled) {
                    Logger.debug(getLogTag(),
                            StringDecoder.decode("") + isInstalled);

                    boolean needRetry;
                    // For an installed app, no reopen happens if the install prompt is enabled and
                    // DownloadRouter handles the resume; otherwise a reopen needs retry enabled
                    // and deep-link type 4. For an app not installed, a reopen happens only when
                    // the resume is not handled and the type is 4.
                    if (isInstalled) {
                        boolean handled = InstallReopenPolicy.isInstallPromptEnabled(adInfo) && DownloadRouter.handleResume(packageName, adInfo);
                        needRetry = !handled && InstallReopenPolicy.isRetryEnabled(adInfo) && adInfo.getDeepLinkType() == 4;
                    } else {
                        needRetry = !DownloadRouter.handleResume(packageName, adInfo) && adInfo.getDeepLinkType() == 4;
                    }

                    if (needRetry) {
                        DownloadPromptManager.getInstance().openDelegateActivity(adInfo);
                    }
                }
            };

            checker.startCheck(adInfo, callback, checkInterval);
            DownloadScheduler.getInstance().scheduleInstallDelayed(adInfo);
            reportAdOpened(packageName, adInfo);
            DownloadPromptManager.getInstance().clearPendingPackage(packageName);
            List<DownloadInfo> downloadInfoList = Downloader.getInstance(DownloadContext.getContext())
                    .getSuccessedDownloadInfosWithMimeType(StringDecoder.decode(""));
            DownloadInfo downloadInfo = findDownloadInfo(downloadInfoList, packageName);
            if (downloadInfo != null) {
                if (DownloadSettings.forId(downloadInfo.getId())
                        .getIntDefault(StringDecoder.decode("")) != 1) {
                    NotificationDispatcher.getInstance().refreshDownload(downloadInfo.getId());
                }
                DownloadEventHub.getInstance().dispatchSecondaryInfo(downloadInfo, packageName);
                DownloadStateManager.deleteDownloadFile(downloadInfo);
            } else {
                DownloadEventHub.getInstance().dispatchSecondaryInfo(null, packageName);
            }
        }
    }

    /**
     * 在 onAppInstalled 中调用
     */
    public void reportAdOpened(String packageName, AdDownloadInfo adInfo) {
        if (adInfo != null) {
            if (IntentUtils.isAdAppInstalled(adInfo)) {
                if (adInfo.pausedFlag.compareAndSet(false, true)) {
                    int eventType = adInfo.getDeepLinkType() != 4 ? 3 : 4;
                    JSONObject json = buildAdEventJson(adInfo, packageName, eventType);
                    AdEventReporter.getInstance().sendLabelEventWithExtra(
                            adInfo.getClickButtonTag(), StringDecoder.decode(""), json, adInfo);
                    DownloadStorage.getInstance().saveAdInfo(adInfo);
                }
            }
        }
    }

    @Override
    public void onForeground() {
        Logger.debug(logTag, StringDecoder.decode(""));
        cancelPendingTask();
        scheduleCleanup(5);
    }

    /**
     * Hashes the target file on the secondary executor and stores the MD5 under the ad id for
     * checkInstallState to read later. It does nothing when a gate setting is 0, the path is
     * empty, or the hash comes back empty.
     */
    public void cacheTargetPackage(DownloadInfo downloadInfo, AdDownloadInfo downloadModel) {
        if (downloadInfo != null && downloadModel != null) {
            DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());
            if (downloadSettings.getInt(StringDecoder.decode(""), 1) == 0) {
                return;
            }
            final String targetFilePath = downloadInfo.getTargetFilePath();
            if (!TextUtils.isEmpty(targetFilePath)) {
                TaskExecutors.getInstance().postToSecondary(new Runnable() {
                    @Override
                    public void run() {
                        String fileMd5 = ApkMd5Utils.getFileMd5(targetFilePath);
                        if (!TextUtils.isEmpty(fileMd5)) {
                            DownloadContext.getContext()
                                    .getSharedPreferences(StringDecoder.decode(""),
                                            Context.MODE_PRIVATE)
                                    .edit().putString(String.valueOf(downloadModel.getId()), fileMd5)
                                    .apply();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackground() {
        Logger.debug(logTag, StringDecoder.decode(""));
        scheduleCleanup(6);
    }

    /**
     * Synchronized so a concurrent reschedule cannot lose the reference. The task stays queued;
     * only its finishTime changes.
     */
    public synchronized void cancelPendingTask() {
        if (pendingCheckTask != null) {
            DelayedCheckTask.markFinished(pendingCheckTask);
            pendingCheckTask = null;
        }
    }

    /**
     * 延迟检查任务 - 在下载完成后指定时间执行事件上报
     */
    public static class DelayedCheckTask implements Runnable {
        /**
         * Fields are public and mutable. resultCode starts as the completion scene and is
         * overwritten by evaluateResultCode. finishTime stays 0 until markFinished is called.
         */
        public long adId;
        public long finishTime;
        public int downloadId;
        public int resultCode;
        public long createTime;

        private DelayedCheckTask(long adId, int downloadId, long createTime, int completionScene) {
            this.adId = adId;
            this.downloadId = downloadId;
            this.createTime = createTime;
            this.resultCode = completionScene;
        }

        /**
         * Static entry point used by cancelPendingTask to stamp a task it holds.
         */
        public static void markFinished(DelayedCheckTask task) {
            task.recordFinishTime();
        }

        private void recordFinishTime() {
            finishTime = System.currentTimeMillis();
        }

        /**
         * 检查完成并上报数据
         */
        public boolean checkAndReport() {
            AdDownloadInfo adInfo = DownloadInfoCache.getInstance().getAdInfoById(adId);
            if (adInfo == null || IntentUtils.isAdAppInstalled(adInfo)) {
                return false;
            } else if (adInfo.pausedFlag.get()) {
                return false;
            } else {
                DownloadInfo downloadInfo = Downloader.getInstance(DownloadContext.getContext())
                        .getDownloadInfo(adInfo.getSource());
                if (downloadInfo == null) {
                    return false;
                } else {
                    long lastInstallTime = adInfo.lastResumeBytes;
                    long availableSpace = IntentUtils.getFreeBytes(Environment.getDataDirectory());
                    long minSpace = Math.min(524288000L, availableSpace / 10L);
                    long expectedDownloadSize = downloadInfo.getTotalBytes();
                    boolean spaceInsufficient = lastInstallTime > -1L && expectedDownloadSize > -1L && lastInstallTime < 2.5D * (double) expectedDownloadSize + minSpace;
                    boolean inSpace = !spaceInsufficient;
                    boolean isWifiActive = AppInstallHelper.isInstallReady(DownloadContext.getContext());
                    JSONObject extraJson = new JSONObject();
                    resultCode = evaluateResultCode(inSpace, adInfo, downloadInfo, isWifiActive, extraJson);
                    try {
                        // One MiB divisor; the long divisions below truncate, so 1,572,864 bytes
                        // reports as 1.
                        long byteDeltaMB = 1048576L;
                        extraJson.putOpt(StringDecoder.decode(""), resultCode);
                        extraJson.putOpt(StringDecoder.decode(""), lastInstallTime / byteDeltaMB);
                        extraJson.putOpt(StringDecoder.decode(""), availableSpace / byteDeltaMB);
                        if (expectedDownloadSize > 0L) {
                            extraJson.putOpt(StringDecoder.decode(""), expectedDownloadSize / byteDeltaMB);
                        }

                        extraJson.putOpt(StringDecoder.decode(""), inSpace ? 1 : 2);
                        if (lastInstallTime > 0L && expectedDownloadSize > 0L) {
                            extraJson.put(StringDecoder.decode(""), lastInstallTime / (double) expectedDownloadSize);
                        }

                        extraJson.putOpt(StringDecoder.decode(""), isWifiActive ? 1 : 2);
                        extraJson.put(StringDecoder.decode(""), adInfo.isWifiRequired() ? 1 : 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdEventReporter.getInstance().sendLabelEventWithJson(StringDecoder.decode(""), extraJson, adInfo);
                    return true;
                }
            }
        }

        @Override
        public void run() {
            try {
                if (checkAndReport()) {
                    DownloadEventHandler.getInstance().scheduleDelayedEvent(adId, downloadId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Checks run in order. A failed MD5 status, when its gate is on, gives 2005. An initial
         * code other than 2000 is returned unchanged. A signature mismatch with an installed
         * package gives 2006, and insufficient space gives 2002. With no cancellation stamp the
         * code stays 2000. A cancelled task gives 2003 when not install-ready and 2004 otherwise,
         * recording the elapsed time; for example, created at 1000 and cancelled at 6000 records
         * 5000.
         */
        private int evaluateResultCode(boolean hasSpace, AdDownloadInfo adInfo, DownloadInfo downloadInfo, boolean isWifiActive, JSONObject extraJson) {
            DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
            if (settings.getInt(StringDecoder.decode(""), 1) == 1) {
                int md5Status = downloadInfo.checkMd5Status();
                try {
                    extraJson.put(StringDecoder.decode(""), md5Status);
                } catch (Throwable e) {
                }

                if (!DownloadUtils.isSuccessStatus(md5Status)) {
                    return 2005;
                }
            }

            int currentCode = resultCode;
            if (currentCode != 2000) {
                return currentCode;
            }

            if (settings.getInt(StringDecoder.decode(""), 1) == 1 && IntentUtils.isPackageInstalled(DownloadContext.getContext(),
                    adInfo.getPackageName())) {
                Signature[] installedSigns = IntentUtils.getInstalledSignatures(
                        DownloadContext.getContext(), adInfo.getPackageName());
                Signature[] newSigns = IntentUtils.getArchiveSignatures(
                        DownloadContext.getContext(), downloadInfo.getTargetFilePath());
                if (!IntentUtils.signaturesMatch(newSigns, installedSigns)) {
                    return 2006;
                }
            }

            if (!hasSpace) {
                return 2002;
            } else if (finishTime <= createTime) {
                return currentCode;
            } else {
                try {
                    extraJson.put(StringDecoder.decode(""),
                            finishTime - createTime);
                    extraJson.put(StringDecoder.decode(""), adInfo.getLastPauseTime() <= createTime ? 0 : 1);
                } catch (Throwable e) {
                }

                return !isWifiActive ? 2003 : 2004;
            }
        }
    }
}
