/*
 * Adds a render type, a monitor index and a material URL to CommercialInfo; only the first and
 * last have setters.
 */
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.commercial.model.CommercialInfo;

public class InterstitialRealTimeInfo extends CommercialInfo {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public void setRenderType(long renderType) {
        this.renderType = renderType;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }
}
