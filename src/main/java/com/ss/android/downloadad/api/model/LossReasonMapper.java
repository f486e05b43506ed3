/*
 * Describes, as getters only, every value an ad event report reads of one download, so reporters
 * depend on this view and not on how the download is stored. AdDownloadBundle answers it from its
 * model, event config and controller, and from its stored record.
 */
package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.List;

import org.json.JSONObject;

/**
 * What the ad event reports read of one ad download.
 */
public interface LossReasonMapper {

    long getId();

    String getDownloadUrl();

    boolean isAd();

    String getLogExtra();

    String getPackageName();

    String getOpenUrl();

    JSONObject getExtra();

    int getFunnelType();

    String getRefer();

    String getClickButtonTag();

    JSONObject getSettingsJson();

    long getExtraValue();

    boolean isEnableV3Event();

    List<String> getTrackUrls();

    Object getExtraObject();

    JSONObject getParamsJson();

    boolean isNewActivityEnabled();

    JSONObject getEventExtraJson();

    int getSource();

    int getDownloadScene();

    /**
     * The three raw parts are handed out too, for callers that need values the getters above do
     * not cover.
     */
    DownloadModel getModel();

    DownloadEventConfig getEventConfig();

    DownloadController getController();

    int getModelType();
}
