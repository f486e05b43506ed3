/*
 * Per ad download, holds the id and the three parts the caller handed over together, plus the
 * stored AdDownloadInfo attached later. Model-backed getters return null, false or 0 when the
 * model is missing. Record-backed getters use their own defaults when info is null, so a bundle
 * can be reported before its record exists. isInvalid looks at the id and the three parts only,
 * never at info.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadad.api.model.LossReasonMapper;

import java.util.List;

import org.json.JSONObject;

/**
 * One ad download as the caller handed it over: its id with the model, event config and controller
 * (see DownloadInfoCache#buildBundle), plus the stored record once there is one. Event reports read
 * it as a LossReasonMapper: from its parts where they hold the value, else from the stored record.
 */
public class AdDownloadBundle implements LossReasonMapper {

    /**
     * Public, mutable fields: callers fill and replace them directly, and every getter reads their
     * current value.
     */
    public long id;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;
    public AdDownloadInfo info;

    /**
     * Leaves the id at 0 and every part null, so isInvalid holds until the fields are filled.
     */
    public AdDownloadBundle() {
    }

    public AdDownloadBundle(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    /** A bundle missing its id or any of its three parts cannot be reported or started. */
    public boolean isInvalid() {
        // Example: id 7 with a model and an event config but no controller is invalid, while a
        // missing info never counts.
        return id <= 0 || model == null || eventConfig == null || controller == null;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getDownloadUrl() {
        return model == null ? null : model.getDownloadUrl();
    }

    @Override
    public boolean isAd() {
        return model != null && model.isAd();
    }

    @Override
    public String getLogExtra() {
        return model == null ? null : model.getLogExtra();
    }

    @Override
    public String getPackageName() {
        return model == null ? null : model.getPackageName();
    }

    @Override
    public String getOpenUrl() {
        // Null both when the model is missing and when it carries no deep link.
        return model == null || model.getDeepLink() == null ? null : model.getDeepLink().getOpenUrl();
    }

    @Override
    public JSONObject getExtra() {
        return model == null ? null : model.getExtra();
    }

    @Override
    public int getFunnelType() {
        // Without a stored record the funnel type reads as 1.
        return info == null ? 1 : info.getFunnelType();
    }

    @Override
    public String getRefer() {
        return eventConfig == null ? null : eventConfig.getRefer();
    }

    @Override
    public String getClickButtonTag() {
        return eventConfig == null ? null : eventConfig.getClickButtonTag();
    }

    @Override
    public JSONObject getSettingsJson() {
        // Record-backed objects are null without a record, so callers must check them.
        return info == null ? null : info.getSettingsJson();
    }

    @Override
    public long getExtraValue() {
        return model == null ? 0 : model.getExtraValue();
    }

    @Override
    public boolean isEnableV3Event() {
        return info != null && info.isEnableV3Event();
    }

    @Override
    public List<String> getTrackUrls() {
        return info == null ? null : info.getTrackUrls();
    }

    @Override
    public Object getExtraObject() {
        return info == null ? null : info.getExtraObject();
    }

    @Override
    public JSONObject getParamsJson() {
        return info == null ? null : info.getParamsJson();
    }

    @Override
    public boolean isNewActivityEnabled() {
        return controller != null && controller.enableNewActivity();
    }

    @Override
    public JSONObject getEventExtraJson() {
        return info == null ? null : info.getEventExtraJson();
    }

    @Override
    public int getSource() {
        return info == null ? 0 : info.getSource();
    }

    @Override
    public int getDownloadScene() {
        // Unlike the source, which falls back to 0, the scene falls back to -1 without a record.
        return info == null ? -1 : info.getDownloadScene();
    }

    @Override
    public int getModelType() {
        return model == null ? 0 : model.getModelType();
    }

    /** The back-press dialog applies when the controller asks for it. */
    public boolean isBackDialogEnabled() {
        // Not part of LossReasonMapper; read straight from the controller, and false without one.
        return controller != null && controller.isEnableBackDialog();
    }

    @Override
    public DownloadModel getModel() {
        return model;
    }

    @Override
    public DownloadEventConfig getEventConfig() {
        return eventConfig;
    }

    @Override
    public DownloadController getController() {
        return controller;
    }
}
