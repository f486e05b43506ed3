/*
 * Maps an ad, or a bare style number, to the business type a commercial event is logged under, and
 * passes failure codes through unchanged.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

// The ad business a commercial event is logged under, found from the ad's style.
public final class CommercialAdHelper {

    /**
     * A null ad counts as style 0, so it maps to OTHER instead of throwing.
     */
    public static BusinessType getAdParams(AdTemplate adTemplate) {
        return ca(adTemplate == null ? 0 : adTemplate.adStyle);
    }

    // Style 2 is the reward video (the style RewardAdLoader asks for); the code names no other.
    public static BusinessType ca(int adStyle) {
        return adStyle == 2 ? BusinessType.AD_REWARD : BusinessType.OTHER;
    }

    // The code a load failure is logged under; the code keeps no table of its own, so it is the failure's code.
    public static int cb(int errorCode) {
        return errorCode;
    }
}
