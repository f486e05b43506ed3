/*
 * A time and a type as plain public fields.
 */
package com.kwad.components.ad.reward.limit;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardLimitInfo extends BaseJsonParse {
    public long time;
    public int type;
}
