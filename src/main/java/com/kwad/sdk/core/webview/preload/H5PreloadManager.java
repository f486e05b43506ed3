/*
 * Keeps a process-wide registry of downloaded H5 packages keyed by scene, and serves WebView
 * requests from them. A background task reads the on-disk cache into memory, then checks the
 * remote scene configs against it, dropping packages no longer configured and downloading missing
 * ones according to load type and network. Requests enter through shouldInterceptRequest: a URL
 * with a scene id is looked up in that scene's cached package, and a miss starts a download; other
 * URLs are tried against each remembered scene in turn. The three CopyOnWriteArrayLists are shared
 * across worker threads, and cachedPackages doubles as the lock for the cache file and for
 * rebuilding loadingScenes. Interception returns null until init has run.
 */
package com.kwad.sdk.core.webview.preload;

import app.widget.core.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.apk.info.ApkDownloadInfo;
import com.kwad.sdk.apk.info.PreloadSceneConfig;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.SdkConfigKeys;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.preload.download.PreloadDownloader;
import com.kwad.sdk.core.webview.preload.download.PreloadDownloader.PreloadCallback;
import com.kwad.sdk.core.webview.preload.download.PreloadValidator;
import com.kwad.sdk.core.webview.whitelist.WebCacheUtils;
import com.kwad.sdk.core.webview.whitelist.WebCacheStats;
import com.kwad.sdk.core.webview.whitelist.WebCacheStats.WebCacheStatsItem;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.EqualsUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {

    /**
     * Lazily created singleton; the volatile field plus the double check in getInstance give every
     * thread the same single instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile H5PreloadManager sInstance;

    /**
     * 已下载的包
     */
    public final List<ApkDownloadInfo> cachedPackages = new CopyOnWriteArrayList<>();
    /**
     * 可尝试命中的scene
     */
    public final List<String> loadingScenes = new CopyOnWriteArrayList<>();
    /**
     * 正在下载的包
     */
    public final List<String> downloadingScenes = new CopyOnWriteArrayList<>();

    /**
     * Set under the synchronized init before the async load starts, and read without a lock by
     * shouldInterceptRequest, so interception can begin before the cache has been read from disk.
     */
    public volatile boolean mHasInit = false;
    /**
     * Set only by the async init task, and only when the preload switch is on; otherwise it stays
     * 0, which getInitTime returns as-is.
     */
    public long initTime;
    /**
     * Taken from ServiceProvider rather than from the context passed to init, which is used only
     * for its null check and the first cache load; used for file paths, the Wi-Fi check and
     * validation.
     */
    public Context mContext;

    /**
     * Re-runs the preload check when connectivity becomes Wi-Fi or mobile, so packages skipped
     * while offline or off Wi-Fi get another chance; every other state is ignored.
     */
    public final NetworkMonitor.NetworkChangeListener networkListener = new NetworkMonitor.NetworkChangeListener() {
        @Override
        public void onNetworkChanged(NetworkMonitor.NetworkState networkState) {
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI
                || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadIfNeeded();
            }
        }
    };

    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * A null context or a second call returns at once. The flag is set before the background work,
     * so a disabled switch or an exception in the task still leaves the manager marked initialised
     * and never retried.
     */
    public final synchronized void init(final Context context) {
        if (context == null || mHasInit) {
            return;
        }
        mContext = ServiceProvider.getContext();
        mHasInit = true;
        // 异步加载缓存
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    if (!SdkConfig.isEnabled(SdkConfigKeys.H5_PRELOAD_SWITCH)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    // Filling the cache before preloading lets interception serve
                    // already-downloaded packages while the preload task is still queued; the
                    // listener is registered only after this first pass.
                    loadCacheToMemory(context);
                    preloadIfNeeded();
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionService.class).gatherException(e);
                }
            }
        });
    }

    /**
     * 检查预下载
     * 1. 若预下载的包已存在，则不需要再下载
     * 2. 若预下载的包是wifi下载但此时网络未连接Wi-Fi，则不执行下载
     * 3. 对于需要预下载的包，执行下载
     */
    public final void preloadIfNeeded() {
        // Uses a different gate from init's switch, and is checked on every call, including each
        // network-change callback.
        if (!SdkConfig.isPreloadEnabled()) {
            return;
        }

        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    List<ApkDownloadInfo> configs = loadPreloadConfigs();
                    if (configs == null || configs.isEmpty()) {
                        // 配置为空，无需预下载
                        return;
                    }
                    // Removes from configs the entries that match a cached package whose installed
                    // path exists, so the loop below downloads only what is missing.
                    refreshPackages(configs);
                    for (ApkDownloadInfo config : configs) {
                        // Only packageType 1 is preloaded: loadType 1 downloads on any network,
                        // loadType 2 only on Wi-Fi, and other load types are skipped here, though
                        // a cache miss in loadResponse can still fetch them through startDownload.
                        if (config.packageType == 1) {
                            if (config.loadType == 1) {
                                downloadPackage(config);
                            } else if (config.loadType == 2) {
                                if (NetworkUtils.isWifiConnected(mContext)) {
                                    downloadPackage(config);
                                }
                            }
                        }
                    }
                } catch (Throwable t) {
                    ServiceProvider.get(ExceptionService.class).gatherException(t);
                }
            }
        });
    }

    /**
     * 从配置中找到对应的Config
     */
    @Nullable
    private ApkDownloadInfo findConfigByScene(String sceneId) {
        // Rebuilds the full list from config on each call; the scene id is compared with
        // packageName because fillPackageInfo stores the scene id there.
        List<ApkDownloadInfo> configs = loadPreloadConfigs();
        if (configs == null || configs.isEmpty()) {
            return null;
        }
        for (ApkDownloadInfo config : configs) {
            if (EqualsUtils.isEquals(sceneId, config.packageName)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Holds the cachedPackages lock across reloading from disk, pruning and writing back, so
     * memory, file and loadingScenes change together. The caller's configs list is modified in
     * place.
     */
    private void refreshPackages(List<ApkDownloadInfo> configs) {
        synchronized (cachedPackages) {
            loadCacheToMemory(mContext);
            // 当已缓存的包在刷新列表中不存在时，清除掉
            for (ApkDownloadInfo pkg : cachedPackages) {
                // Matching relies on ApkDownloadInfo equality. A configured package that is also
                // installed is dropped from configs so it is not fetched again; if its installed
                // path is gone it stays in configs and is downloaded again.
                if (configs.contains(pkg)) {
                    String installedPath = WebCacheUtils.getInstalledPath(mContext, pkg.appName);
                    if (FileUtils.isExistingFile(installedPath)) {
                        configs.remove(pkg);
                    }
                } else {
                    // The package is no longer configured, so the file at iconUrl, where
                    // fillPackageInfo puts the package file path, is deleted and the entry
                    // dropped. Removing inside the for-each works because CopyOnWriteArrayList
                    // iterates a snapshot.
                    FileUtils.deleteQuietly(new File(pkg.iconUrl));
                    cachedPackages.remove(pkg);
                }
            }
            saveCacheToFile(mContext);
        }
    }

    @Nullable
    private List<ApkDownloadInfo> loadPreloadConfigs() {
        // Returns null when there is no config data or scene list, and an empty list when no entry
        // is valid; callers treat both as nothing to do.
        SdkConfigData configData = SdkConfig.getSdkConfigData();
        if (configData == null) {
            return null;
        }
        List<PreloadSceneConfig> sceneList = configData.h5PreloadConfigs;
        if (sceneList == null) {
            return null;
        }
        List<ApkDownloadInfo> downloadInfos = new ArrayList<>();
        for (PreloadSceneConfig c : sceneList) {
            for (ApkDownloadInfo downloadInfo : c.apkDownloadInfos) {
                // Filling runs before isValid, so each entry is checked with its scene id and
                // derived name and path already set.
                fillPackageInfo(downloadInfo, c);
                if (downloadInfo.isValid()) {
                    downloadInfos.add(downloadInfo);
                }
            }
        }
        return downloadInfos;
    }

    private void fillPackageInfo(ApkDownloadInfo packageInfo, PreloadSceneConfig config) {
        // Every entry of a scene takes the scene id as packageName, which is the key used by
        // downloadingScenes, loadingScenes and every scene lookup. appName and iconUrl change only
        // when the URL yields a name.
        packageInfo.packageName = config.sceneId;
        if (!TextUtils.isEmpty(packageInfo.packageUrl)) {
            String appName = WebCacheUtils.parseAppName(packageInfo.packageUrl);
            if (!TextUtils.isEmpty(appName)) {
                packageInfo.appName = appName;
                packageInfo.iconUrl = WebCacheUtils.getPackageFile(mContext, appName);
            }
        }
    }

    /**
     * 异步下载
     */
    private void downloadPackage(@NonNull final ApkDownloadInfo packageInfo) {
        // The in-flight guard is keyed by scene, not URL, so while one package of a scene is
        // downloading, any other request for that scene is skipped; a scene is marked only once
        // onStart fires.
        if (downloadingScenes.contains(packageInfo.packageName)
                || TextUtils.isEmpty(packageInfo.packageUrl)) {
            return;
        }
        PreloadDownloader.download(packageInfo, new PreloadCallback() {
            @Override
            public void onStart(ApkDownloadInfo packageInfo) {
                downloadingScenes.add(packageInfo.packageName);
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + packageInfo.toString());
            }

            @Override
            public void onDownloaded(ApkDownloadInfo packageInfo) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + packageInfo.toString());
                // Only a package that passes validation enters cachedPackages and is persisted. In
                // every case the scene leaves downloadingScenes, so a rejected package can be
                // fetched again on the next preload pass.
                if (PreloadValidator.validate(mContext, packageInfo)) {
                    Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + packageInfo.toString());
                    // 验证完成
                    cachedPackages.add(packageInfo);
                    saveCacheToFile(mContext);
                    WebCacheStats.recordPreload(packageInfo, 4);
                }
                downloadingScenes.remove(packageInfo.packageName);
            }

            @Override
            public void onFailed(ApkDownloadInfo packageInfo) {
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + packageInfo.toString());
                // A failure only clears the in-flight mark; the next preload pass or network
                // change retries.
                downloadingScenes.remove(packageInfo.packageName);
            }
        });
    }

    /**
     * 在后台线程中下载
     */
    private void startDownload(@NonNull final ApkDownloadInfo packageInfo) {
        // Moves the download off the thread that is intercepting the WebView request, since
        // loadResponse calls this on a cache miss.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (packageInfo != null) {
                    downloadPackage(packageInfo);
                }
            }
        });
    }

    /**
     * 总请求入口
     */
    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String url, String pageUrl) {
        if (!mHasInit) {
            return null;
        }
        // A URL with a scene id takes the timed, reported lookup for that scene; without one, the
        // remembered scenes are tried with no report.
        String sceneId = WebCacheUtils.extractSceneId(url);
        if (!TextUtils.isEmpty(sceneId)) {
            WebCacheStats.onStart(pageUrl, sceneId, url);
            WebResourceResponse result = loadResponseWithStats(sceneId, url);
            WebCacheStats.onEnd(pageUrl, sceneId, url);
            return result;
        } else {
            return findLoadingResponse(url);
        }
    }

    /**
     * On a miss, records a reason in item.msg and, if the scene is configured, starts a background
     * download so later requests can hit; the current request still returns null and goes to the
     * network. shouldDownload is passed on to ResponseLoader unchanged.
     */
    private WebResourceResponse loadResponse(@NonNull String sceneId, String url, WebCacheStatsItem item,
            boolean shouldDownload) {
        ApkDownloadInfo cachedPackage = findCachedBySceneId(sceneId);
        if (cachedPackage == null) {
            ApkDownloadInfo downloadInfo = findConfigByScene(sceneId);
            if (downloadInfo == null) {
                item.msg = StringDecoder.decode("");
            } else {
                item.msg = StringDecoder.decode("") + downloadInfo.loadType;
                startDownload(downloadInfo);
            }
            return null;
        }
        return ResponseLoader.load(mContext, url, cachedPackage, item, shouldDownload);
    }

    @Nullable
    private WebResourceResponse loadResponseWithStats(String sceneId, String url) {
        // Status 1 means the response came from the cache; status 2 covers both a miss, with its
        // reason, and an exception, with its stack trace.
        long startTime = System.currentTimeMillis();
        try {
            WebCacheStatsItem statsItem = new WebCacheStatsItem();
            // The scene is recorded before the lookup, even on a miss, so later URLs without a
            // scene id are tried against it. No duplicate check is made here; the list is rebuilt
            // on each cache load or save.
            loadingScenes.add(sceneId);
            WebResourceResponse response = loadResponse(sceneId, url, statsItem, false);
            long elapsedTime = System.currentTimeMillis() - startTime;
            int status;
            String desc;
            if (response != null) {
                status = 1;
                desc = "";
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + elapsedTime + StringDecoder.decode("") + url);
            } else {
                status = 2;
                desc = statsItem.msg;
                Logger2.d(StringDecoder.decode(""), StringDecoder.decode("") + statsItem.msg + StringDecoder.decode("") + url);
            }
            WebCacheStats.report(url, sceneId, status, desc, elapsedTime);
            return response;
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
            long elapsedTime = System.currentTimeMillis() - startTime;
            WebCacheStats.report(url, sceneId, 2,
                    StringDecoder.decode("") + Log.getStackTraceString(e),
                    elapsedTime);
        }
        return null;
    }

    @Nullable
    private WebResourceResponse findLoadingResponse(String url) {
        try {
            WebCacheStatsItem statsItem = new WebCacheStatsItem();
            // Tries scenes in list order under the cache lock and returns the first hit, with
            // shouldDownload true unlike the direct path; a miss on any scene can start its
            // download. Errors are swallowed and give null.
            synchronized (cachedPackages) {
                // 依次尝试已记录的scene
                for (String scene : loadingScenes) {
                    WebResourceResponse response = loadResponse(scene, url, statsItem, true);
                    if (response != null) {
                        return response;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    @Nullable
    private ApkDownloadInfo findCachedBySceneId(String sceneId) {
        // Returns the first cached entry whose packageName equals the scene id, or null for an
        // empty id, an empty cache or no match.
        ApkDownloadInfo targetPackageInfo = null;
        synchronized (cachedPackages) {
            if (!TextUtils.isEmpty(sceneId) && cachedPackages.size() > 0) {
                // 找到目标包
                for (ApkDownloadInfo packageInfo : cachedPackages) {
                    if (TextUtils.equals(sceneId, packageInfo.packageName)) {
                        targetPackageInfo = packageInfo;
                        break;
                    }
                }
            }
        }
        return targetPackageInfo;
    }


    /**
     * 从缓存文件初始化
     */
    private void loadCacheToMemory(Context context) {
        // Memory is replaced only when reading produced a list: a missing file or a read error
        // keeps the current entries, while an existing empty file yields an empty list and clears
        // them.
        synchronized (cachedPackages) {
            FileInputStream inputStream = null;
            List<ApkDownloadInfo> temp = null;
            try {
                File file = WebCacheUtils.getCacheFile(context);
                if (FileUtils.exists(file)) {
                    inputStream = new FileInputStream(file);
                    temp = parseConfigList(StreamUtils.readAll(new InputStreamReader(inputStream)), ApkDownloadInfo::new);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(inputStream);
            }
            if (temp != null) {
                cachedPackages.clear();
                cachedPackages.addAll(temp);
            }
            // loadingScenes is rebuilt from scratch, so scenes added during interception are
            // dropped here.
            loadingScenes.clear();
            for (ApkDownloadInfo packageInfo : cachedPackages) {
                String installedPath = WebCacheUtils.getInstalledPath(mContext, packageInfo.appName);
                // Entries whose installed files are gone are dropped from memory; removing while
                // iterating is allowed by the snapshot iterator.
                if (!FileUtils.isExistingFile(installedPath)) {
                    // 检查安装包是否存在，若不存在则清除此包
                    cachedPackages.remove(packageInfo);
                }
                if (packageInfo.autoInstall) {
                    loadingScenes.add(packageInfo.packageName);
                }
            }
        }
    }

    /**
     * 外部表调用该表方法需要提供解析器实现
     */
    @Deprecated
    public static List<ApkDownloadInfo> parseConfigList(String json, @NonNull JsonParser<ApkDownloadInfo> infoParser) {
        // Never returns null. Empty text gives an empty list, and a parse error stops at the
        // failing element but keeps those before it, so for an array of three objects whose third
        // is malformed the result holds the first two.
        List<ApkDownloadInfo> temp = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return temp;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ApkDownloadInfo packageInfo = infoParser.createJsonModel();
                packageInfo.parseJson(jsonObject);
                temp.add(packageInfo);
            }
        } catch (Throwable ignore) {
        }
        return temp;
    }

    /**
     * 缓存到本地
     */
    private void saveCacheToFile(Context context) {
        // Rewrites the whole file as a JSON array in the platform default charset; a write error
        // is only logged. loadingScenes is then reset to the autoInstall scenes, so each save,
        // including the one after a download, drops scenes added by loadResponseWithStats.
        synchronized (cachedPackages) {
            FileOutputStream outputStream = null;
            try {
                File file = WebCacheUtils.getCacheFile(context);
                String json = JsonUtils.toJsonArray(cachedPackages).toString();

                outputStream = new FileOutputStream(file);
                outputStream.write(json.getBytes());
            } catch (Exception e) {
                Logger2.e(StringDecoder.decode(""), StringDecoder.decode(""));
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
            loadingScenes.clear();
            for (ApkDownloadInfo packageInfo : cachedPackages) {
                if (packageInfo.autoInstall) {
                    loadingScenes.add(packageInfo.packageName);
                }
            }
        }
    }

    public final long getInitTime() {
        return initTime;
    }
}
