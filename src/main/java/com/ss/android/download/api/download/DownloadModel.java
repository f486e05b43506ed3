/*
 * A read-only view of one download for the library, with setFilePath as the only mutator, so the
 * storage path is the one value that may change after the model is built. AdDownloadModel
 * implements it and backs every getter with a public field.
 */
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * What is to be downloaded: the app, its url and its ad data.
 */
public interface DownloadModel {

    long getId();

    long getExtraValue();

    String getLogExtra();

    String getPackageName();

    JSONObject getExtra();

    boolean isAd();

    int getVersionCode();

    String getVersionName();

    String getDownloadUrl();

    DeepLink getDeepLink();

    int getModelType();

    String getName();

    String getAppIcon();

    String getMimeType();

    boolean shouldDownloadWithPatchApply();

    QuickAppModel getQuickAppModel();

    String getFilePath();

    /**
     * The only setter on this interface, so a caller can move where the file is stored after the
     * model has been handed over.
     */
    void setFilePath(String filePath);

    String getFileName();

    String getMd5();

    long getExpectFileLength();

    /**
     * Alternative URLs to getDownloadUrl; in AdDownloadModel this is null unless the public field
     * is assigned, because its Builder has no setter for it.
     */
    List<String> getBackupUrls();

    Map<String, String> getHeaders();

    int getExecutorGroup();

    String getSdkMonitorScene();

    String getNotificationJumpUrl();

    String getStartToast();

    boolean isShowToast();

    boolean isShowNotification();

    boolean isNeedWifi();

    boolean isAutoInstall();

    boolean autoInstallWithoutNotification();

    boolean distinctDir();

    boolean enablePause();

    boolean needIndependentProcess();

    /** Gives the uri the downloaded file is opened with (null: the downloader's own). */
    IDownloadFileUriProvider getDownloadFileUriProvider();
}
