/*
 * Public fields for age, gender, interest, three titles, a channel and a bid floor; SceneImpl
 * holds one as mKsAdLabel.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLabelImpl extends BaseJsonParse {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
