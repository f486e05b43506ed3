package com.kwad.sdk.commercial.b;

import com.kwad.sdk.commercial.model.CommercialInfo;

public class b extends CommercialInfo {
    public int status;
    public String url;
    public String aqb;
    public String aqi;
    public String aqj;
    public int aqk;
    public int aql;

    public static b BO() {
        return new b();
    }

    // The play event's kind.
    public b cf(int status) {
        this.status = status;
        return this;
    }

    public b cC(String pageType) {
        this.aqi = pageType;
        return this;
    }

    public b cD(String playScene) {
        this.aqj = playScene;
        return this;
    }

    public b cg(int playDuration) {
        this.aqk = playDuration;
        return this;
    }

    public b ch(int playPosition) {
        this.aql = playPosition;
        return this;
    }
}
