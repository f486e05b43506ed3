package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class InterstitialRealTimeInfo extends BaseJsonParse {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
