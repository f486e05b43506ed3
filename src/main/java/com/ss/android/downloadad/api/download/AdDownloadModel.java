/*
 * The ad's download description, held as public fields that each getter returns unchanged, with a
 * Builder that writes into one model made up front and returns that same object from build. isAd,
 * showNotification, autoInstall and enablePause start true and funnelType starts at 1, while the
 * rest start null, false or zero. Many fields, from quickAppModel to downloadFileUriProvider, have
 * no Builder setter and can be filled only by assigning the public field.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The download model of an ad, made with its {@link Builder}.
 */
public class AdDownloadModel implements DownloadModel {

    /**
     * Holds the ad id; the Builder sets it through setAdId, the model through setId, and getId
     * returns it.
     */
    public long id;
    public long extraValue;
    public String logExtra;
    public String packageName;
    /**
     * Stored as the given reference, so changes made to that JSONObject after setExtra show
     * through getExtra.
     */
    public JSONObject extra;
    /**
     * Starts true, so a model built without setIsAd(false) reports itself as an ad.
     */
    public boolean isAd = true;
    public int versionCode;
    public String versionName;
    public String downloadUrl;
    /**
     * An int for which this class defines no named values; it starts at zero and is set through
     * setModelType.
     */
    public int modelType;
    public String mimeType;
    /**
     * Set by the Builder's setAppName, since there is no setName method; getName returns it.
     */
    public String name;
    public String appIcon;
    /**
     * taskKey is not part of DownloadModel, so code that holds only the interface cannot see it;
     * getTaskKey and setTaskKey exist on this class only.
     */
    public String taskKey;
    public DeepLink deepLink;
    /**
     * Starts at 1 and has no Builder setter, so only setFunnelType or a direct assignment changes
     * it; like taskKey, it is outside DownloadModel.
     */
    public int funnelType = 1;
    /**
     * Starts null, and with no Builder setter getQuickAppModel returns null unless the field is
     * assigned.
     */
    public QuickAppModel quickAppModel;
    /**
     * Starts null and can be changed through setFilePath, the one setter that DownloadModel itself
     * declares.
     */
    public String filePath;
    public String fileName;
    public String md5;
    public long expectFileLength;
    public List<String> backupUrls;
    public Map<String, String> headers;
    public int executorGroup;
    public String sdkMonitorScene;
    public String notificationJumpUrl;
    public String startToast;
    public boolean showToast;
    /**
     * showNotification, autoInstall and enablePause start true while showToast, needWifi and the
     * other flags start false, and none of them has a Builder setter.
     */
    public boolean showNotification = true;
    public boolean needWifi;
    public boolean autoInstall = true;
    public boolean autoInstallWithoutNotification;
    public boolean distinctDir;
    public boolean enablePause = true;
    public boolean needIndependentProcess;
    /**
     * Starts null; no Builder setter writes it, so getDownloadFileUriProvider returns null unless
     * the field is assigned.
     */
    public IDownloadFileUriProvider downloadFileUriProvider;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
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
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public boolean isAd() {
        return isAd;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Always false whatever the fields hold, because no field backs it.
     */
    @Override
    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    public String getTaskKey() {
        return taskKey;
    }

    @Override
    public QuickAppModel getQuickAppModel() {
        return quickAppModel;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public long getExpectFileLength() {
        return expectFileLength;
    }

    @Override
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getExecutorGroup() {
        return executorGroup;
    }

    @Override
    public String getSdkMonitorScene() {
        return sdkMonitorScene;
    }

    @Override
    public String getNotificationJumpUrl() {
        return notificationJumpUrl;
    }

    @Override
    public String getStartToast() {
        return startToast;
    }

    @Override
    public boolean isShowToast() {
        return showToast;
    }

    @Override
    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public boolean isNeedWifi() {
        return needWifi;
    }

    @Override
    public boolean isAutoInstall() {
        return autoInstall;
    }

    @Override
    public boolean autoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    @Override
    public boolean distinctDir() {
        return distinctDir;
    }

    @Override
    public boolean enablePause() {
        return enablePause;
    }

    @Override
    public boolean needIndependentProcess() {
        return needIndependentProcess;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return downloadFileUriProvider;
    }

    public int getFunnelType() {
        return funnelType;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    /**
     * Writes the same field as the Builder's setAdId, so the last call wins.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public static class Builder {
        /**
         * Created with the Builder and never replaced, so every setter writes into the one model
         * that build returns, and calling build again gives that same object.
         */
        public final AdDownloadModel model = new AdDownloadModel();

        public Builder setAdId(long id) {
            model.id = id;
            return this;
        }

        public Builder setExtraValue(long extraValue) {
            model.extraValue = extraValue;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            model.logExtra = logExtra;
            return this;
        }

        public Builder setPackageName(String packageName) {
            model.packageName = packageName;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            model.extra = extra;
            return this;
        }

        /**
         * Passing false here is the only way through the Builder to clear the true default.
         */
        public Builder setIsAd(boolean isAd) {
            model.isAd = isAd;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            model.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            model.versionName = versionName;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            model.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setModelType(int modelType) {
            model.modelType = modelType;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            model.mimeType = mimeType;
            return this;
        }

        /**
         * Stores into the name field, which getName returns.
         */
        public Builder setAppName(String name) {
            model.name = name;
            return this;
        }

        public Builder setAppIcon(String appIcon) {
            model.appIcon = appIcon;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            model.taskKey = taskKey;
            return this;
        }

        /**
         * Stores the DeepLink reference as given, so later changes to that DeepLink show through
         * getDeepLink.
         */
        public Builder setDeepLink(DeepLink deepLink) {
            model.deepLink = deepLink;
            return this;
        }

        public AdDownloadModel build() {
            return model;
        }
    }
}
