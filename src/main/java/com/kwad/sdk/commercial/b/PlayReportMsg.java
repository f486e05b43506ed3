/*
 * Message model for an ad's video play events. It holds a status plus page type, play scene,
 * position and duration, which PlayReporter fills through chained setters before logging it.
 */
package com.kwad.sdk.commercial.b;

import com.kwad.sdk.commercial.model.CommercialInfo;

public class PlayReportMsg extends CommercialInfo {
    public int status;
    public String url;
    public String aqb;
    public String aqi;
    public String aqj;
    public int aqk;
    public int aql;

    public static PlayReportMsg create() {
        return new PlayReportMsg();
    }

    // The play event's kind.
    public PlayReportMsg setStatus(int status) {
        this.status = status;
        return this;
    }

    public PlayReportMsg setPageType(String pageType) {
        this.aqi = pageType;
        return this;
    }

    public PlayReportMsg setPlayScene(String playScene) {
        this.aqj = playScene;
        return this;
    }

    /**
     * Stored as given; no unit or range is checked.
     */
    public PlayReportMsg setPlayDuration(int playDuration) {
        this.aqk = playDuration;
        return this;
    }

    public PlayReportMsg setPlayPosition(int playPosition) {
        this.aql = playPosition;
        return this;
    }
}
