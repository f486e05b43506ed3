package com.ss.android.downloadlib.addownload.compliance;

import app.widget.core.StringDecoder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.DownloadEventHub;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadContext;
import com.ss.android.downloadlib.addownload.cache.DownloadInfoBundle;
import com.ss.android.downloadlib.addownload.cache.AdDownloadBundle;
import com.ss.android.downloadlib.exception.ExceptionLogger;
import com.ss.android.downloadlib.jump.IntentUtils;
import com.ss.android.downloadlib.jump.TaskChain;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton entry point for the compliance feature.
 */
public class DownloadComplianceManager {

    private DownloadComplianceManager() {
    }

    /** Lazy singleton holder — thread-safe, no synchronized. */
    public static class InstanceHolder {
        public static DownloadComplianceManager instance = new DownloadComplianceManager();

        public static DownloadComplianceManager getInstance() {
            return instance;
        }
    }

    public static DownloadComplianceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /** Soft reference to the activity handed over by the compliance dialog. */
    public SoftReference<Activity> activityRef;

    /** Take (and clear) the activity reference — used by the detail page when the download continues. */
    public Activity takeActivity() {
        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }

    /**
     * Delegate target — starts TTDelegateActivity in compliance mode.
     */
    public void startDelegate(long modelId) {
        TTDelegateActivity.startComplianceActivity(modelId);
    }

    /** Soft-reference hand-off from the compliance Dialog back to this manager. */
    public void setActivity(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    /**
     * Decide whether compliance should be shown at all.
     *
     * @param model the ad model (used to check isAd() and deep-link web URL)
     * @return true if compliance dialog/activity should intercept the download
     */
    public boolean shouldShowCompliance(DownloadModel model) {
        // Only intercept ad-model downloads
        if (!(model.isAd())) {
            return false;
        }

        // Feature must be enabled in the config
        int enableAppDetail = DownloadContext.getSettings().optInt(StringDecoder.decode(""));
        if (enableAppDetail == 0) {
            return false;
        }

        // Web URL must be present
        String webUrl = (model.getDeepLink() == null)
                ? null
                : model.getDeepLink().getWebUrl();
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }

        // URLs matching the configured pattern are excluded
        String excludedPattern = DownloadContext.getSettings().optString(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        return !Pattern.compile(excludedPattern).matcher(webUrl).matches();
    }

    /**
     * Try to handle a {@link AdDownloadBundle}. If a compliance bundle is cached for it,
     * launch the delegate and return true. Otherwise, fire a network request and return true.
     * Returns false only when no identifier is available to build the request.
     */
    public boolean handleDownloadTask(@NonNull AdDownloadBundle task) {
        long modelId = 0;

        if (!TextUtils.isEmpty(task.model.getLogExtra())) {
            try {
                JSONObject logExtra = new JSONObject(task.model.getLogExtra());
                modelId = IntentUtils.parseLongField(logExtra, StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (modelId <= 0) {
                ComplianceEvents.sendStatusEventForModel(3, task);
            }
        } else {
            ComplianceEvents.sendStatusEventForModel(9, task);
            ExceptionLogger.getInstance().logError(StringDecoder.decode(""));
        }

        long downloadId = task.id;

        // Fast path: compliance bundle already cached for this download
        final DownloadInfoBundle downloadInfoBundle = DownloadInfoCache.getInstance().getInfoPreferFirst(modelId, downloadId);
        if (downloadInfoBundle != null) {
            BitmapCache.getInstance().loadBitmap(downloadInfoBundle.getModelId(), downloadId, downloadInfoBundle.iconUrl);
            startDelegate(downloadInfoBundle.getModelId());
            ComplianceEvents.sendEvent(StringDecoder.decode(""), task);
            return true;
        }

        // Build a query string from whatever identifiers we have
        StringBuilder cacheKeyBuilder = new StringBuilder();
        if (modelId > 0) {
            cacheKeyBuilder.append(StringDecoder.decode(""));
            cacheKeyBuilder.append(modelId);
        }
        if (!TextUtils.isEmpty(task.model.getPackageName())) {
            if (cacheKeyBuilder.length() > 0) {
                cacheKeyBuilder.append(StringDecoder.decode(""));
            }
            cacheKeyBuilder.append(StringDecoder.decode(""));
            cacheKeyBuilder.append(task.model.getPackageName());
        }
        if (cacheKeyBuilder.length() <= 0) {
            ComplianceEvents.sendStatusEventForModel(6, task);
            return false;
        }

        // Build the request URL and fire a network check
        String cacheKey = cacheKeyBuilder.toString();

        final long capturedModelId = modelId;
        final long capturedDownloadId = downloadId;
        TaskChain.create(new ComplianceCheckCallback(this, modelId, downloadId),
                        StringDecoder.decode("") + cacheKey)
                .then(new TaskChain.Callback2<Boolean, Object>() {
            @Override
            public Object call(Boolean status) {
                if (status) {
                    long resolvedModel = DownloadInfoBundle.resolveModelId(capturedModelId, capturedDownloadId);
                    startDelegate(resolvedModel);
                    ComplianceEvents.sendEventById(StringDecoder.decode(""), capturedDownloadId);
                } else {
                    continueDownload(capturedDownloadId);
                }
                return null;
            }
        }).execute();

        return true;
    }

    /**
     * Continue the download of the given model through its download handler.
     */
    public void continueDownload(long downloadId) {
        AdDownloadBundle meta = com.ss.android.downloadlib.addownload.cache.DownloadInfoCache.getInstance().buildBundle(downloadId);
        AdDownloadTask task = DownloadEventHub.getInstance().getHandler(meta.model.getDownloadUrl());
        if (task != null) {
            task.checkAndStart(true, true);
        } else {
            ComplianceEvents.sendStatusEvent(11, downloadId);
            ExceptionLogger.getInstance().logWarning(StringDecoder.decode(""));
        }
    }

    /**
     * Parses the response JSON and populates the DownloadInfoCache + BitmapCache.
     *
     * @param modelId    id taken from the log extra
     * @param downloadId the download currently being checked
     * @param jsonData   raw JSON string from the server
     * @return true if parsing succeeded and cache was populated
     */
    private boolean parseAndCacheModel(long modelId, long downloadId, String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData).optJSONObject(StringDecoder.decode(""));
            if (jsonObject == null || jsonObject.length() == 0) {
                ComplianceEvents.sendStatusEvent(
                        7, downloadId);
                return false;
            }

            // Build bundle
            DownloadInfoBundle bundle = new DownloadInfoBundle();
            bundle.modelId = modelId;
            bundle.downloadId = downloadId;
            bundle.iconUrl = jsonObject.optString(StringDecoder.decode(""));
            bundle.appName = jsonObject.optString(StringDecoder.decode(""));
            bundle.packageName = jsonObject.optString(StringDecoder.decode(""));
            bundle.versionName = jsonObject.optString(StringDecoder.decode(""));
            bundle.developerName = jsonObject.optString(StringDecoder.decode(""));
            bundle.privacyPolicyUrl = jsonObject.optString(StringDecoder.decode(""));

            // Permissions array
            JSONArray permissionArray = jsonObject.optJSONArray(StringDecoder.decode(""));
            if (permissionArray != null) {
                for (int i = 0; i < permissionArray.length(); i++) {
                    JSONObject item = (JSONObject) permissionArray.get(i);
                    String permName = item.optString(StringDecoder.decode(""));
                    String permId = item.optString(StringDecoder.decode(""));
                    bundle.permissions.add(new Pair<>(permName, permId));
                }
            }

            // Store
            DownloadInfoCache.getInstance().putInfo(bundle);
            BitmapCache.getInstance().loadBitmap(bundle.getModelId(), downloadId, bundle.iconUrl);
            return true;

        } catch (Exception e) {
            ExceptionLogger.getInstance().logError(e, StringDecoder.decode(""));
            ComplianceEvents.sendStatusEvent(7, downloadId);
            return false;
        }
    }

    /** Lets the request callbacks run {@link #parseAndCacheModel(long, long, String)}. */
    public static boolean parseAndCache(DownloadComplianceManager manager, long modelId, long downloadId, String jsonData) {
        return manager.parseAndCacheModel(modelId, downloadId, jsonData);
    }
}
