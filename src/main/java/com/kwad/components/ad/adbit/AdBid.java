/*
 * Public fields of one ad bid: creative, two eCPM values, win-notice URL and material id.
 */
package com.kwad.components.ad.adbit;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdBid extends BaseJsonParse {
    public long creativeId;
    public long ecpm;
    public int bidEcpm;
    public String winNoticeUrl;
    public String materialId;
}
