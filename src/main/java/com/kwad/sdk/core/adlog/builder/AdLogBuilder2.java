/*
 * Collects the fields of one ad log event in a single AdLogBuilder held in data, using chained
 * setters that each write one field and return this. A caller writes a chain such as
 * setTimestamp(...).setPageType(...).reportAd(...) and then reads the result from getData or from
 * the public field. Both give the same object, so setter calls made later still change what a
 * caller already holds. reportAd and setReport share the report slot, so their order matters:
 * setReport called after reportAd replaces the object that received the template.
 */
package com.kwad.sdk.core.adlog.builder;

import app.widget.core.StringBuilderUtil;

import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.DeviceInfoUtils;

public final class AdLogBuilder2 {
    /**
     * Created once per builder and never reassigned, so every setter changes this one instance.
     */
    public final AdLogBuilder data = new AdLogBuilder();

    public final AdLogBuilder getData() {
        return data;
    }

    public final AdLogBuilder2 setTimestamp(long timestamp) {
        data.timestamp = timestamp;
        return this;
    }

    public final AdLogBuilder2 setReport(AdLogReport.AdLogTemplateInfo report) {
        data.report = report;
        return this;
    }

    /**
     * Creates the report holder only when none exists, so a report given earlier through setReport
     * keeps its identity and just receives the template, position id, caller context id and
     * listener. Calling this twice overwrites the first template in the same holder.
     */
    public final AdLogBuilder2 reportAd(AdTemplate adTemplate, String positionId, String callerContextId, com.kwad.sdk.callback.Callback<AdTrackLog> listener) {
        if (data.report == null) {
            data.report = new AdLogReport.AdLogTemplateInfo();
        }
        data.report.setAdTemplate(adTemplate, positionId, callerContextId, listener);
        return this;
    }

    public final AdLogBuilder2 setPageType(int pageType) {
        data.pageType = pageType;
        return this;
    }

    public final AdLogBuilder2 setDisplayType(int displayType) {
        data.displayType = displayType;
        return this;
    }

    public final AdLogBuilder2 setClickType(int clickType) {
        data.clickType = clickType;
        return this;
    }

    public final AdLogBuilder2 setDownloadSource(int downloadSource) {
        data.downloadSource = downloadSource;
        return this;
    }

    public final AdLogBuilder2 setTouchType(int touchType) {
        data.touchType = touchType;
        return this;
    }

    public final AdLogBuilder2 setPlayType(int playType) {
        data.playType = playType;
        return this;
    }

    public final AdLogBuilder2 setInteractionType(int interactionType) {
        data.interactionType = interactionType;
        return this;
    }

    public final AdLogBuilder2 setActionType(int actionType) {
        data.actionType = actionType;
        return this;
    }

    public final AdLogBuilder2 setLandingType(int landingType) {
        data.landingType = landingType;
        return this;
    }

    public final AdLogBuilder2 setCloseType(int closeType) {
        data.closeType = closeType;
        return this;
    }

    /**
     * Writes through AdLogBuilder.setSceneType instead of assigning a field as the other setters
     * do, so whatever that method does with the value also applies.
     */
    public final AdLogBuilder2 setSceneType(int sceneType) {
        data.setSceneType(sceneType);
        return this;
    }

    public final AdLogBuilder2 setSourceType(int sourceType) {
        data.sourceType = sourceType;
        return this;
    }

    public final AdLogBuilder2 setSubType(int subType) {
        data.subType = subType;
        return this;
    }

    public final AdLogBuilder2 setPageSource(int pageSource) {
        data.pageSource = pageSource;
        return this;
    }

    public final AdLogBuilder2 setEventType(int eventType) {
        data.eventType = eventType;
        return this;
    }

    public final AdLogBuilder2 setExtraInfo(String extraInfo) {
        data.extraInfo = extraInfo;
        return this;
    }

    public final AdLogBuilder2 setNote(String note) {
        data.note = note;
        return this;
    }

    public final AdLogBuilder2 setReferer(String referer) {
        data.referer = referer;
        return this;
    }

    public final AdLogBuilder2 setSessionId(String sessionId) {
        data.sessionId = sessionId;
        return this;
    }

    public final AdLogBuilder2 setDeviceInfo(DeviceInfoUtils.DeviceInfo deviceInfo) {
        data.deviceInfo = deviceInfo;
        return this;
    }

    public final AdLogBuilder2 setRatio(double ratio) {
        data.ratio = ratio;
        return this;
    }

    /**
     * Stores range as one string built by StringBuilderUtil.concat from a fixed encoded literal,
     * the start bound already appended to a StringBuilder, and the end bound. The two ints are not
     * kept separately.
     */
    public final AdLogBuilder2 setRange(int startRange, int endRange) {
        data.range = StringBuilderUtil.concat("Kw==", new StringBuilder().append(startRange), endRange);
        return this;
    }
}
