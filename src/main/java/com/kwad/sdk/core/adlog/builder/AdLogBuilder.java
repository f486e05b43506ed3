/*
 * Public mutable fields hold the values of one ad log event and keep their Java defaults (0, 0.0
 * or null) until assigned. create() returns a fresh instance. Most fields are written directly;
 * only the scene and report types have setters.
 */
package com.kwad.sdk.core.adlog.builder;

import com.kwad.sdk.core.adlog.AdLogReport;
import com.kwad.sdk.utils.DeviceInfoUtils;

// The fields of one ad log event, filled in through AdLogBuilder2.
public final class AdLogBuilder {
    public long timestamp;
    public AdLogReport.AdLogTemplateInfo report;
    public int pageType;
    public int displayType;
    public int clickType;
    public int downloadSource;
    public int touchType;
    public int playType;
    public int interactionType;
    public int actionType;
    public int landingType;
    public int closeType;
    public int sceneType;
    public int sourceType;
    public int subType;
    public int pageSource;
    public int eventType;
    public String extraInfo;
    public String note;
    public String referer;
    public String sessionId;
    public DeviceInfoUtils.DeviceInfo deviceInfo;
    public double ratio;
    public String range;
    public int reportType;

    public static AdLogBuilder create() {
        return new AdLogBuilder();
    }

    /**
     * Assigns one field and returns this same instance, so calls chain, e.g.
     * create().setSceneType(1).setReportType(2) yields one object with both fields set.
     */
    public AdLogBuilder setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public AdLogBuilder setReportType(int reportType) {
        this.reportType = reportType;
        return this;
    }
}
