/*
 * An immutable holder passed to ViewPage.onBind; LiveEndPage and OriginLiveActionBar both read the
 * ad from it through getAdTemplate.
 */
package com.kwad.components.ad.reward.n;

import com.kwad.sdk.core.response.model.AdTemplate;

// What a part of the reward page is bound to: the ad it shows.
public class PageData {
    public final AdTemplate adTemplate;

    public PageData(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public final AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
