/*
 * Message model for an info event about an ad, filled by chained setters. setAdTemplate is
 * overridden only to return this type, so the chain can go on into the string setters after the ad
 * is set.
 */
package com.kwad.sdk.commercial.info;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// The message of an info event about an ad: at which page stage, in which business and function it came.
public class CommercialInfoMsg extends CommercialInfo {
    public String pageStage;
    public String businessName;
    public String functionName;
    public String extInfo;

    public static CommercialInfoMsg create() {
        return new CommercialInfoMsg();
    }

    public CommercialInfoMsg setPageStage(String pageStage) {
        this.pageStage = pageStage;
        return this;
    }

    public CommercialInfoMsg setBusinessName(String businessName) {
        this.businessName = businessName;
        return this;
    }

    public CommercialInfoMsg setFunctionName(String functionName) {
        this.functionName = functionName;
        return this;
    }

    public CommercialInfoMsg setExtInfo(String extInfo) {
        this.extInfo = extInfo;
        return this;
    }

    @Override
    public CommercialInfoMsg setAdTemplate(AdTemplate adTemplate) {
        // The parent copies the ad's ids and does nothing for a null ad, so the ids stay at zero.
        super.setAdTemplate(adTemplate);
        return this;
    }
}
