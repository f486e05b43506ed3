/*
 * Base of the ad-related commercial messages: an ad's ids plus failure details, set by chained
 * setters that return this so that subclass chains can continue.
 */
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.util.AdInfoHelper;

/**
 * A commercial log message about one ad: which ad it was (request, position and creative ids)
 * and, for a failure, its code and message.
 */
public abstract class CommercialInfo extends BaseCommercialModel {
    public long llsid;
    public long posId;
    public long creativeId;
    public int errorCode;
    public String errorMsg;

    public CommercialInfo setAdTemplate(AdTemplate adTemplate) {
        // A null ad leaves every id as it was, and the message can still be logged.
        if (adTemplate == null) {
            return this;
        }
        this.llsid = adTemplate.llsid;
        this.posId = adTemplate.posId;
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // creativeId is copied only when both the ad info and its base info exist; otherwise it
        // keeps its previous value, which is zero on a new message.
        if (adInfo != null && adInfo.adBaseInfo != null) {
            this.creativeId = adInfo.adBaseInfo.creativeId;
        }
        return this;
    }

    public CommercialInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
