/*
 * Holds a stored snapshot of one ad download: its model data, event settings, controller switches
 * and the counters and flags gathered while it runs. An instance comes either from a live
 * DownloadModel, DownloadEventConfig and DownloadController triple or from a JSONObject through
 * parseFromJson. toJson writes the lasting subset back out, and the to... builders turn the
 * snapshot back into fresh model, event-config and controller objects. Click, retry and fail
 * counters are bumped through synchronized methods, while the three AtomicBoolean flags can be
 * flipped without a lock. Fields that toJson leaves out, such as error details and fail counts,
 * live only as long as the instance.
 */
package com.ss.android.downloadad.api.model;

import app.widget.core.StringDecoder;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadad.api.constant.AdBaseConstants;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadContext;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The overridden getters for id, urls, package, extras, funnel type, source and the model, config
 * and controller views meet LossReasonMapper, so a snapshot can be passed wherever that type is
 * expected.
 */
public class AdDownloadInfo implements LossReasonMapper {
    public long modelId;
    public long extraValue;
    public String logExtra;
    public String packageName;
    public JSONObject extra;
    /**
     * New instances start at 1, but parseFromJson always overwrites this with the stored int,
     * which is 0 when the key is absent.
     */
    public int downloadVersion = 1;
    /**
     * Defaults to true here and also in parseFromJson, so a missing key keeps the instance treated
     * as an ad.
     */
    public boolean adFlag = true;
    /**
     * Set once by the full constructor; setCreateTime only accepts positive values, so it never
     * goes back to 0 after being set.
     */
    public long createTime;
    /**
     * A value of 0 means never updated: getUpdateTime and toJson then report createTime instead.
     */
    public long updateTime;
    public int versionCode;
    public String versionName;
    public int source;
    public boolean enableV3Event;
    public int deepLinkType;
    public String clickButtonTag;
    public String refer;
    public String downloadUrl;
    public boolean enableBackDialog = false;
    public long lastPauseTime;
    public long lastResumeTime;
    public int downloadStatus;
    public int downloadStatusExtra;
    public String downloadPath;
    public String openUrl;
    public int linkMode;
    public int downloadMode;
    public int modelType;
    public String name;
    public String appIcon;
    public String taskKey;
    /**
     * Both counters are saved and restored; incrementClickCount and incrementRetryCount change
     * them under the instance lock, and retryCount == 0 is what isFirstDownload tests.
     */
    public int clickCount = 0;
    public int retryCount = 0;
    public String dialogTitle;
    public long lastClickTime;
    public long lastEventTime;
    /**
     * Stays -1 until setLastInstallTime is called; toJson does not write it, so every instance
     * restored from JSON starts at -1 again.
     */
    public long lastInstallTime = -1;
    public boolean wifiRequired = false;
    public String mimeType;
    public boolean patchApplyEnabled = false;
    // kept in memory only, not serialized
    public transient boolean processing;
    /**
     * Of the state flags from here through installed, only enableReport and silent are written by
     * toJson, so a restored instance starts with the rest false.
     */
    public boolean autoPaused;
    public boolean permissionGranted;
    public boolean enableReport;
    public boolean retryable;
    public boolean canceled;
    public boolean silent;
    public boolean finished;

    public boolean confirmed;
    public boolean notified;
    public boolean installed;

    /**
     * The references are final and never replaced; pausedFlag, installedFlag and launchedFlag are
     * saved and restored by value, while resumed is not saved and is false on every new instance.
     */
    public final AtomicBoolean pausedFlag = new AtomicBoolean(false);
    public final AtomicBoolean installedFlag = new AtomicBoolean(false);
    public final AtomicBoolean launchedFlag = new AtomicBoolean(false);
    public final AtomicBoolean resumed = new AtomicBoolean(false);
    /**
     * Error details, fail count, download time and resume bytes are not written by toJson, so they
     * reset to 0 or null when an instance is restored.
     */
    public int errorCode;
    public String errorMessage;
    public int failCount;
    public long downloadTime;
    public long lastResumeBytes;

    /**
     * Starts at 1 and is replaced by the full constructor only when the source model is an
     * AdDownloadModel; parseFromJson also falls back to 1.
     */
    @AdBaseConstants.FunnelType public int funnelType = 1;

    public String webUrl;
    /**
     * These switches default to true; the full constructor overwrites all of them from the
     * controller except notificationEnabled, which keeps true unless a setter or parseFromJson
     * changes it.
     */
    public boolean enableShowComplianceDialog = true;
    public boolean autoDownloadOnCardShow;
    public boolean newActivityEnabled = true;
    public boolean notificationEnabled = true;
    public boolean enableAh = true;
    public boolean enableAm = true;
    public long extraTimestamp;

    /**
     * Leaves every field at its declared default; parseFromJson starts from this and overwrites
     * fields from the JSON.
     */
    public AdDownloadInfo() {

    }

    /**
     * Delegates with a source of 0.
     */
    public AdDownloadInfo(DownloadModel downloadModel,
                         DownloadEventConfig downloadEventConfig,
                         DownloadController downloadController) {
        this(downloadModel, downloadEventConfig, downloadController, 0);
    }

    /**
     * All three arguments are dereferenced without a check, so none may be null; only the deep
     * link inside the model is optional.
     */
    public AdDownloadInfo(DownloadModel downloadModel,
                         DownloadEventConfig downloadEventConfig,
                         DownloadController downloadController,
                         int source) {
        modelId = downloadModel.getId();
        extraValue = downloadModel.getExtraValue();
        logExtra = downloadModel.getLogExtra();
        packageName = downloadModel.getPackageName();
        extra = downloadModel.getExtra();
        adFlag = downloadModel.isAd();
        versionCode = downloadModel.getVersionCode();
        versionName = downloadModel.getVersionName();
        downloadUrl = downloadModel.getDownloadUrl();
        // With no deep link, openUrl and webUrl stay null, and toAdDownloadModel still wraps those
        // nulls in a DeepLink.
        if (downloadModel.getDeepLink() != null) {
            openUrl = downloadModel.getDeepLink().getOpenUrl();
            webUrl = downloadModel.getDeepLink().getWebUrl();
        }
        modelType = downloadModel.getModelType();
        name = downloadModel.getName();
        appIcon = downloadModel.getAppIcon();
        mimeType = downloadModel.getMimeType();

        clickButtonTag = downloadEventConfig.getClickButtonTag();
        refer = downloadEventConfig.getRefer();
        enableV3Event = downloadEventConfig.isEnableV3Event();

        enableBackDialog = downloadController.isEnableBackDialog();
        linkMode = downloadController.getLinkMode();
        downloadMode = downloadController.getDownloadMode();
        enableShowComplianceDialog = downloadController.enableShowComplianceDialog();
        autoDownloadOnCardShow = downloadController.isAutoDownloadOnCardShow();
        newActivityEnabled = downloadController.enableNewActivity();
        enableAh = downloadController.enableAH();
        enableAm = downloadController.enableAM();

        this.source = source;

        // Both times start equal, so getUpdateTime gives the creation time until setUpdateTime is
        // called.
        createTime = System.currentTimeMillis();
        updateTime = createTime;

        this.patchApplyEnabled = downloadModel.shouldDownloadWithPatchApply();

        // Only an AdDownloadModel carries a task key and funnel type; a plain DownloadModel leaves
        // taskKey null and funnelType at 1.
        if (downloadModel instanceof AdDownloadModel) {
            taskKey = ((AdDownloadModel) downloadModel).getTaskKey();
            funnelType = ((AdDownloadModel) downloadModel).getFunnelType();
        }
    }

    /**
     * Reverses toJson: every key is read with an opt... accessor, so a missing key yields a
     * default instead of throwing. Returns null only for null input.
     */
    public static AdDownloadInfo parseFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AdDownloadInfo downloadInfo = new AdDownloadInfo();
        try {
            downloadInfo.setModelId(JsonUtils.optLongValue(jsonObject, StringDecoder.decode("")));
            downloadInfo.setExtraValue(JsonUtils.optLongValue(jsonObject, StringDecoder.decode("")));
            downloadInfo.setLogExtra(jsonObject.optString(StringDecoder.decode("")));
            // A missing key yields 0 here, not the field's default of 1.
            downloadInfo.setDownloadVersion(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setPackageName(jsonObject.optString(StringDecoder.decode("")));
            // Default true matches the field default, so old records without this key still count
            // as ads.
            downloadInfo.setAdFlag(jsonObject.optBoolean(StringDecoder.decode(""), true));
            // setCreateTime drops non-positive values; a missing key reads as 0, so createTime
            // keeps the 0 from the no-arg constructor.
            downloadInfo.setCreateTime(JsonUtils.optLongValue(jsonObject, StringDecoder.decode("")));
            downloadInfo.setVersionCode(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setVersionName(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setSource(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setEnableV3Event(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.setDeepLinkType(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setClickButtonTag(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setRefer(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setDownloadUrl(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setEnableBackDialog(jsonObject.optBoolean(StringDecoder.decode("")));
            // Only these three atomic flags are restored; resumed has no stored key.
            downloadInfo.pausedFlag.set(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.installedFlag.set(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.launchedFlag.set(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.setDownloadStatusExtra(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setDownloadPath(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setOpenUrl(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setLinkMode(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setDownloadMode(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setModelType(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setName(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setAppIcon(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setClickCount(jsonObject.optInt(StringDecoder.decode(""), 0));
            downloadInfo.setUpdateTime(JsonUtils.optLongValue(jsonObject,StringDecoder.decode("")));
            downloadInfo.setRetryCount(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setLastPauseTime(JsonUtils.optLongValue(jsonObject,StringDecoder.decode("")));
            downloadInfo.setLastResumeTime(JsonUtils.optLongValue(jsonObject,StringDecoder.decode("")));
            downloadInfo.setDownloadStatus(jsonObject.optInt(StringDecoder.decode("")));
            downloadInfo.setDialogTitle(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setLastClickTime(jsonObject.optLong(StringDecoder.decode("")));
            downloadInfo.setLastEventTime(jsonObject.optLong(StringDecoder.decode("")));
            downloadInfo.setWifiRequired(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.setMimeType(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setPatchApplyEnabled(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.setEnableReport(jsonObject.optBoolean(StringDecoder.decode("")));
            // Falls back to 1, the same value a new instance starts with.
            downloadInfo.setFunnelType(jsonObject.optInt(StringDecoder.decode(""), 1));
            downloadInfo.setWebUrl(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setComplianceDialogEnabled(jsonObject.optBoolean(StringDecoder.decode(""),
                    true));
            downloadInfo.setAutoDownloadOnCardShow(jsonObject.optBoolean(StringDecoder.decode(
                    "")));
            // These four switches are stored as ints; only an exact 1 reads as true, and a missing
            // key also reads as 1. For example a stored 0 or 2 gives false, and an absent key
            // gives true.
            downloadInfo.setNewActivityEnabled(jsonObject.optInt(StringDecoder.decode(""), 1) == 1);
            downloadInfo.setNotificationEnabled(jsonObject.optInt(StringDecoder.decode(""), 1) == 1);
            downloadInfo.setEnableAh(jsonObject.optInt(StringDecoder.decode(""), 1) == 1);
            downloadInfo.setEnableAm(jsonObject.optInt(StringDecoder.decode(""), 1) == 1);
            downloadInfo.setExtra(jsonObject.optJSONObject(StringDecoder.decode("")));
            downloadInfo.setSilent(jsonObject.optBoolean(StringDecoder.decode("")));
            downloadInfo.setTaskKey(jsonObject.optString(StringDecoder.decode("")));
            downloadInfo.setExtraTimestamp(jsonObject.optLong(StringDecoder.decode("")));
        } catch (Exception e) {
            // Any exception is reported and the partly filled instance is still returned, so for
            // non-null input the caller always gets an object, with later fields left at their
            // defaults.
            DownloadContext.getMonitor().reportException(e, StringDecoder.decode(""));
        }
        return downloadInfo;
    }

    /**
     * Synchronized on the instance, so two threads that call it together each add one and no
     * increment is lost.
     */
    public synchronized void incrementRetryCount() {
        retryCount++;
    }


    /**
     * Writes the same fields parseFromJson reads; the transient processing flag, the error and
     * fail data, lastInstallTime and the unsaved state flags are left out.
     */
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), modelId);
            json.put(StringDecoder.decode(""), extraValue);
            json.put(StringDecoder.decode(""), logExtra);
            json.put(StringDecoder.decode(""), downloadVersion);
            json.put(StringDecoder.decode(""), packageName);
            json.put(StringDecoder.decode(""), adFlag);
            json.put(StringDecoder.decode(""), createTime);
            json.put(StringDecoder.decode(""), extra);
            json.put(StringDecoder.decode(""), versionCode);
            json.put(StringDecoder.decode(""), versionName);
            json.put(StringDecoder.decode(""), source);
            json.put(StringDecoder.decode(""), enableV3Event);
            json.put(StringDecoder.decode(""), deepLinkType);
            json.put(StringDecoder.decode(""), clickButtonTag);
            json.put(StringDecoder.decode(""), refer);
            json.put(StringDecoder.decode(""), downloadUrl);
            json.put(StringDecoder.decode(""), enableBackDialog);
            json.put(StringDecoder.decode(""), pausedFlag.get());
            json.put(StringDecoder.decode(""), installedFlag.get());
            json.put(StringDecoder.decode(""), launchedFlag.get());
            json.put(StringDecoder.decode(""), downloadStatusExtra);
            json.put(StringDecoder.decode(""), downloadPath);
            json.put(StringDecoder.decode(""), openUrl);
            json.put(StringDecoder.decode(""), linkMode);
            json.put(StringDecoder.decode(""), downloadMode);
            json.put(StringDecoder.decode(""), modelType);
            json.put(StringDecoder.decode(""), name);
            json.put(StringDecoder.decode(""), appIcon);
            json.put(StringDecoder.decode(""), clickCount);
            // Stores the same fallback as getUpdateTime: with updateTime 0 and createTime 1000 the
            // written value is 1000, so a reloaded instance has a non-zero updateTime.
            json.put(StringDecoder.decode(""), updateTime == 0 ? createTime : updateTime);
            json.put(StringDecoder.decode(""), retryCount);
            json.put(StringDecoder.decode(""), lastPauseTime);
            json.put(StringDecoder.decode(""), lastResumeTime);
            json.put(StringDecoder.decode(""), downloadStatus);
            json.put(StringDecoder.decode(""), wifiRequired);
            json.put(StringDecoder.decode(""), mimeType);
            json.put(StringDecoder.decode(""), patchApplyEnabled);
            json.put(StringDecoder.decode(""), dialogTitle);
            json.put(StringDecoder.decode(""), lastEventTime);
            json.put(StringDecoder.decode(""), lastClickTime);
            json.put(StringDecoder.decode(""), enableReport);
            json.put(StringDecoder.decode(""), funnelType);
            json.put(StringDecoder.decode(""), webUrl);
            json.put(StringDecoder.decode(""), enableShowComplianceDialog);
            json.put(StringDecoder.decode(""), autoDownloadOnCardShow);
            // Booleans are written as 1 or 0 so that the == 1 test in parseFromJson reads them
            // back unchanged.
            json.put(StringDecoder.decode(""), newActivityEnabled ? 1 : 0);
            json.put(StringDecoder.decode(""), notificationEnabled ? 1 : 0);
            json.put(StringDecoder.decode(""), enableAh ? 1 : 0);
            json.put(StringDecoder.decode(""), enableAm ? 1 : 0);
            // The boxed primitive is never null, so putOpt always writes this value, just as put
            // would.
            json.putOpt(StringDecoder.decode(""), silent);
            json.put(StringDecoder.decode(""), taskKey);
            json.putOpt(StringDecoder.decode(""), extraTimestamp);
        } catch (Exception e) {
            // On an exception the failure is reported and the JSON is returned holding the keys
            // written before the failing put.
            DownloadContext.getMonitor().reportException(e, StringDecoder.decode(""));
        }
        return json;
    }

    /**
     * Builds a new model on every call, so callers never share one and changes to it do not reach
     * this snapshot. A DeepLink is always set, even when both urls are null.
     */
    public AdDownloadModel toAdDownloadModel() {
        return new AdDownloadModel.Builder()
                .setAdId(modelId)
                .setExtraValue(extraValue)
                .setLogExtra(logExtra)
                .setPackageName(packageName)
                .setExtra(extra)
                .setIsAd(adFlag)
                .setVersionCode(versionCode)
                .setVersionName(versionName)
                .setDownloadUrl(downloadUrl)
                .setModelType(modelType)
                .setMimeType(mimeType)
                .setAppName(name)
                .setAppIcon(appIcon)
                .setTaskKey(taskKey)
                .setDeepLink(new DeepLink(openUrl, webUrl, null))
                .build();
    }

    /**
     * Carries only the click button tag, refer and V3 event switch back into a new event config.
     */
    public AdDownloadEventConfig toAdDownloadEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(clickButtonTag)
                .setRefer(refer)
                .setIsEnableV3Event(enableV3Event)
                .build();
    }

    /**
     * Passes six controller switches; autoDownloadOnCardShow and newActivityEnabled stay on this
     * object, the latter exposed through isNewActivityEnabled.
     */
    public AdDownloadController toAdDownloadController() {
        return new AdDownloadController.Builder()
                .setIsEnableBackDialog(enableBackDialog)
                .setLinkMode(linkMode)
                .setDownloadMode(downloadMode)
                .setEnableShowComplianceDialog(enableShowComplianceDialog)
                .setEnableAH(enableAh)
                .setEnableAM(enableAm)
                .build();
    }

    /**
     * For example createTime 1000 and updateTime 0 gives 1000; once updateTime is 2000 it gives
     * 2000.
     */
    public long getUpdateTime() {
        return updateTime == 0 ? createTime : updateTime;
    }

    public long getLastPauseTime() {
        return lastPauseTime;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public int getDownloadStatusExtra() {
        return downloadStatusExtra;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getDownloadVersion() {
        return downloadVersion;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public int getDeepLinkType() {
        return deepLinkType;
    }

    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    /**
     * -1 means no install time has been recorded on this instance.
     */
    public long getLastInstallTime() {
        return lastInstallTime;
    }

    public String getName() {
        return name;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isEnableReport() {
        return enableReport;
    }

    public boolean isInstalled() {
        return installed;
    }

    public long getLastEventTime() {
        return lastEventTime;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isPatchApplyEnabled() {
        return patchApplyEnabled;
    }

    /**
     * Runtime-only: the field is transient and toJson leaves it out.
     */
    public boolean isProcessing() {
        return processing;
    }

    public boolean isAutoPaused() {
        return autoPaused;
    }

    public boolean isPermissionGranted() {
        return permissionGranted;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getExtraTimestamp() {
        return extraTimestamp;
    }

    /**
     * Gives modelId, which comes from DownloadModel.getId or from the stored JSON.
     */
    @Override
    public long getId() {
        return modelId;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public boolean isAd() {
        return adFlag;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getOpenUrl() {
        return openUrl;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    /**
     * Settings, track urls, extra object, params and event extras all return a fixed null, so
     * callers must handle null.
     */
    @Override
    public JSONObject getSettingsJson() {
        return null;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    @Override
    public List<String> getTrackUrls() {
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public JSONObject getParamsJson() {
        return null;
    }

    @Override
    public boolean isNewActivityEnabled() {
        return newActivityEnabled;
    }

    @Override
    public JSONObject getEventExtraJson() {
        return null;
    }

    @Override
    public int getSource() {
        return source;
    }

    /**
     * Always -1; no download scene is stored in this snapshot.
     */
    @Override
    public int getDownloadScene() {
        return -1;
    }

    /**
     * The model, event config and controller views are rebuilt by the to... methods on each call,
     * so two calls return distinct objects.
     */
    @Override
    public DownloadModel getModel() {
        return toAdDownloadModel();
    }

    @Override
    public DownloadEventConfig getEventConfig() {
        return toAdDownloadEventConfig();
    }

    @Override
    public DownloadController getController() {
        return toAdDownloadController();
    }

    @Override
    public int getModelType() {
        return modelType;
    }

    /**
     * Not written by toJson, so the error code and message are lost when the snapshot is reloaded.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getFailCount() {
        return failCount;
    }

    /**
     * Synchronized like the other counters; failCount is not saved, so it counts only during this
     * instance's lifetime.
     */
    public synchronized void incrementFailCount() {
        failCount++;
    }

    /** When the download (re)started. */
    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public void setLastResumeBytes(long lastResumeBytes) {
        this.lastResumeBytes = lastResumeBytes;
    }

    /** No continue of the download has been counted yet (see incrementRetryCount). */
    public boolean isFirstDownload() {
        // Setting retryCount back to 0 through setRetryCount makes this true again.
        return retryCount == 0;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Synchronized so that concurrent clicks are all counted.
     */
    public synchronized void incrementClickCount() {
        clickCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Stores the value it is given; it does not read the clock itself.
     */
    public void setLastPauseTime(long nowTime) {
        this.lastPauseTime = nowTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAdFlag(boolean adFlag) {
        this.adFlag = adFlag;
    }

    public void setLastResumeTime(long nowTime) {
        this.lastResumeTime = nowTime;
    }

    public void setDownloadVersion(int downloadVersion) {
        this.downloadVersion = downloadVersion;
    }


    /**
     * Non-positive values are ignored: 0 or -5 leaves the current createTime, while 1000 replaces
     * it.
     */
    public void setCreateTime(long createTime) {
        if (createTime > 0) {
            this.createTime = createTime;
        }
    }

    /**
     * Setting 0 makes getUpdateTime and toJson fall back to createTime again.
     */
    public void setUpdateTime(long nowTime) {
        this.updateTime = nowTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDeepLinkType(int deepLinkType) {
        this.deepLinkType = deepLinkType;
    }

    public void setClickButtonTag(String clickButtonTag) {
        this.clickButtonTag = clickButtonTag;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEnableV3Event(boolean enableV3Event) {
        this.enableV3Event = enableV3Event;
    }

    public void setEnableBackDialog(boolean enableBackDialog) {
        this.enableBackDialog = enableBackDialog;
    }

    public void setLogExtra(String logExtra) {
        this.logExtra = logExtra;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    /**
     * Replaces the count outright; parseFromJson uses this to restore the saved value.
     */
    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * Replaces the count outright; a value of 0 makes isFirstDownload true.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloadStatusExtra(int downloadStatusExtra) {
        this.downloadStatusExtra = downloadStatusExtra;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public void setLastEventTime(long lastEventTime) {
        this.lastEventTime = lastEventTime;
    }

    /**
     * Any value is stored, including -1, which makes getLastInstallTime report no recorded install
     * again.
     */
    public void setLastInstallTime(long lastInstallTime) {
        this.lastInstallTime = lastInstallTime;
    }

    public void setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPatchApplyEnabled(boolean patchApplyEnabled) {
        this.patchApplyEnabled = patchApplyEnabled;
    }

    /**
     * Changes only in-memory state, since processing is transient and never saved.
     */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    public void setAutoPaused(boolean autoPaused) {
        this.autoPaused = autoPaused;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /**
     * Saved by toJson through putOpt and read back by parseFromJson.
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setExtraTimestamp(long extraTimestamp) {
        this.extraTimestamp = extraTimestamp;
    }

    public void setEnableReport(boolean enableReport) {
        this.enableReport = enableReport;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Sets enableShowComplianceDialog, which is saved as a boolean and defaults to true when
     * missing.
     */
    public void setComplianceDialogEnabled(boolean enabled) {
        this.enableShowComplianceDialog = enabled;
    }

    public void setAutoDownloadOnCardShow(boolean enabled) {
        this.autoDownloadOnCardShow = enabled;
    }


    /**
     * Saved as 1 or 0; read back by isNewActivityEnabled.
     */
    public void setNewActivityEnabled(boolean enabled) {
        this.newActivityEnabled = enabled;
    }


    /**
     * The full constructor never sets this switch, so it changes only here or in parseFromJson.
     */
    public void setNotificationEnabled(boolean enabled) {
        this.notificationEnabled = enabled;
    }

    /** The controller's AH switch (on unless it says no). */
    public boolean hasChannelFlag() {
        return enableAh;
    }

    /** The controller's AM switch: a notification click opens the url the settings give. */
    public boolean useSettingsOpenUrl() {
        return enableAm;
    }

    /**
     * Backs hasChannelFlag and is passed to the controller built by toAdDownloadController.
     */
    public void setEnableAh(boolean enabled) {
        this.enableAh = enabled;
    }


    /**
     * Backs useSettingsOpenUrl and is passed to the controller built by toAdDownloadController.
     */
    public void setEnableAm(boolean enabled) {
        this.enableAm = enabled;
    }
}
