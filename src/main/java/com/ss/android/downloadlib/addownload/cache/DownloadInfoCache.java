/*
 * Keeps the in-memory state for ad downloads, keyed by a long id. Download models, event configs
 * and controllers live only in memory, while ad download infos are also written through to
 * DownloadStorage and reloaded from it by loadFromStorage. Callers register the three per-id
 * objects with the put methods, fetch them together through buildBundle, which fills in a default
 * config and controller when they are missing, and drop them with removeById. Ad infos can be
 * looked up by id, by task source id, by URL, by package name, or by a downloader task through a
 * three-step fallback. A single shared instance comes from getInstance.
 */
package com.ss.android.downloadlib.addownload.cache;

import app.widget.core.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.AdDownloadHandler;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.TaskExecutors;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DownloadInfoCache {

    /**
     * Set once the persisted ad infos have been merged in. It is volatile so that the unlocked
     * first check in loadFromStorage sees a write made under the lock.
     */
    public volatile boolean initialized = false;

    public final ConcurrentHashMap<Long, DownloadModel> downloadModels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, AdDownloadInfo> adInfos = new ConcurrentHashMap<>();
    /**
     * Holds the single instance, created when Holder is first initialized; together with the
     * private constructor it keeps the cache a singleton.
     */
    public static class Holder {
        public static DownloadInfoCache instance = new DownloadInfoCache();

        public static DownloadInfoCache getInstance() {
            return instance;
        }
    }

    private DownloadInfoCache() {
    }

    public static DownloadInfoCache getInstance() {
        return Holder.getInstance();
    }

    /**
     * Merges saved ad infos into adInfos at most once per instance. The flag is checked again
     * under the class lock so that two concurrent calls cannot both load. putAll replaces any
     * in-memory entry that has the same id with the stored copy.
     */
    public void loadFromStorage() {
        TaskExecutors.getInstance().postMaybeSync(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    synchronized (DownloadInfoCache.class) {
                        if (!initialized) {
                            adInfos.putAll(DownloadStorage.getInstance().loadAdInfos());
                            initialized = true;
                        }
                    }
                }
            }
        }, true);
    }

    public void putDownloadModel(DownloadModel downloadModel) {
        if (downloadModel != null) {
            // A later model with the same id replaces the earlier one.
            downloadModels.put(downloadModel.getId(), downloadModel);
            // The attached deep link takes the model's id and package name, so it stays in step
            // with the model it belongs to.
            if (downloadModel.getDeepLink() != null) {
                downloadModel.getDeepLink().setId(downloadModel.getId());
                downloadModel.getDeepLink().setPackageName(downloadModel.getPackageName());
            }
        }
    }

    /**
     * Only AdDownloadModel entries are updated, and every one whose URL is equal gets the new
     * name; other DownloadModel types are left as they are. An empty URL or package name makes
     * this a no-op.
     */
    public void setPackageNameForUrl(String downloadUrl, String packageName) {
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(packageName)) {
            for (DownloadModel downloadModel : downloadModels.values()) {
                if (downloadModel instanceof AdDownloadModel) {
                    if (TextUtils.equals(downloadModel.getDownloadUrl(), downloadUrl)) {
                        // 同一个dowloadUrl,多个downloadModelIDs,更新所有的
                        ((AdDownloadModel) downloadModel).setPackageName(packageName);
                    }
                }
            }
        }
    }

    /**
     * A null config is skipped because ConcurrentHashMap rejects null values.
     */
    public void putEventConfig(long id, DownloadEventConfig eventConfig) {
        if (eventConfig != null) {
            eventConfigs.put(id, eventConfig);
        }
    }

    /**
     * As with event configs, a null controller is skipped rather than stored, since the map
     * rejects nulls.
     */
    public void putController(long id, DownloadController controller) {
        if (controller != null) {
            controllers.put(id, controller);
        }
    }

    /**
     * Synchronized with removeAdInfos, so storage writes and removals are issued in the same order
     * as the map changes. An info with id 0 is kept in memory but is skipped by
     * DownloadStorage.saveAdInfos.
     */
    public synchronized void putAdInfo(AdDownloadInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        adInfos.put(adInfo.getId(), adInfo);
        DownloadStorage.getInstance().saveAdInfo(adInfo);
    }

    /**
     * Removes each id from memory and from storage, where entries are keyed by the id's decimal
     * string; for example, id 42 becomes key "42". A null list or a null element throws
     * NullPointerException.
     */
    public synchronized void removeAdInfos(List<Long> ids) {
        List<String> keys = new ArrayList<>();
        for (long id : ids) {
            keys.add(String.valueOf(id));
            adInfos.remove(id);
        }
        DownloadStorage.getInstance().removeKeys(keys);
    }

    public DownloadModel getDownloadModel(long id) {
        return downloadModels.get(id);
    }

    public DownloadEventConfig getEventConfig(long id) {
        return eventConfigs.get(id);
    }

    public DownloadController getController(long id) {
        return controllers.get(id);
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes go straight into the cache
     * without reaching storage.
     */
    public ConcurrentHashMap<Long, AdDownloadInfo> getAllAdInfos() {
        return adInfos;
    }

    public AdDownloadInfo getAdInfoById(long id) {
        return adInfos.get(id);
    }

    /**
     * Matches against getSource and returns the first hit in the map's iteration order, which is
     * unspecified when several infos share a source.
     */
    public AdDownloadInfo getAdInfoByDownloadId(int downloadId) {
        for (AdDownloadInfo adInfo : adInfos.values()) {
            if (adInfo != null && adInfo.getSource() == downloadId) {
                return adInfo;
            }
        }
        return null;
    }

    /**
     * An empty URL returns null at once. Otherwise it returns the first info whose URL is equal,
     * in unspecified order.
     */
    public AdDownloadInfo getAdInfoByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        for (AdDownloadInfo adInfo : adInfos.values()) {
            if (adInfo != null && url.equals(adInfo.getDownloadUrl())) {
                return adInfo;
            }
        }
        return null;
    }

    public AdDownloadInfo getAdInfoByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        for (AdDownloadInfo adInfo : adInfos.values()) {
            if (adInfo != null && packageName.equals(adInfo.getPackageName())) {
                return adInfo;
            }
        }
        return null;
    }

    /**
     * Tries three matches in order and returns the first hit: the task id against getSource, then
     * an ad id read from the task's extra JSON, then the task URL.
     */
    public AdDownloadInfo getAdInfoByTask(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        //先通过taskId匹配
        for (AdDownloadInfo adInfo : adInfos.values()) {
            if (adInfo != null && adInfo.getSource() == (downloadInfo.getId())) {
                return adInfo;
            }
        }

        //然后通过extra匹配
        if (!TextUtils.isEmpty(downloadInfo.getExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(downloadInfo.getExtra());
                long adId = IntentUtils.optLong(jsonObject, StringDecoder.decode(""));
                // A value of 0 is treated as no ad id, so the extra lookup is skipped.
                if (adId != 0) {
                    for (AdDownloadInfo adInfo : adInfos.values()) {
                        if (adInfo != null && (adInfo.getId() == adId)) {
                            return adInfo;
                        }
                    }
                    //extra中有adId但是没匹配到对应的广告
                    ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //最后通过downloadUrl匹配,先匹配到一个返回
        for (AdDownloadInfo adInfo : adInfos.values()) {
            // TextUtils.equals treats two nulls as equal, so an info with no URL matches a task
            // with no URL.
            if (adInfo != null && TextUtils.equals(adInfo.getDownloadUrl(), downloadInfo.getUrl())) {
                return adInfo;
            }
        }

        return null;
    }

    @NonNull
    public Map<Long, AdDownloadInfo> updateAdInfoPackageName(String downloadUrl, String packageName) {
        Map<Long, AdDownloadInfo> infoMap = new HashMap<>();
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(packageName)) {
            for (AdDownloadInfo adInfo : adInfos.values()) {
                if (adInfo != null && TextUtils.equals(adInfo.getDownloadUrl(), downloadUrl)) {
                    adInfo.setPackageName(packageName);
                    infoMap.put(adInfo.getId(), adInfo);
                }
            }
        }

        return infoMap;
    }

    /**
     * Clears only the three in-memory maps; the ad info for this id stays in adInfos and in
     * storage.
     */
    public void removeById(long id) {
        downloadModels.remove(id);
        eventConfigs.remove(id);
        controllers.remove(id);
    }

    @NonNull
    public AdDownloadBundle buildBundle(long adId) {
        AdDownloadBundle downloadTask2 = new AdDownloadBundle();
        downloadTask2.id = adId;
        downloadTask2.model = getDownloadModel(adId);
        downloadTask2.eventConfig = getEventConfig(adId);
        if (downloadTask2.eventConfig == null) {
            downloadTask2.eventConfig = AdDownloadHandler.createDefaultEventConfig();
        }
        downloadTask2.controller = getController(adId);
        if (downloadTask2.controller == null) {
            downloadTask2.controller = AdDownloadHandler.createDefaultDownloadController();
        }
        return downloadTask2;
    }

}
