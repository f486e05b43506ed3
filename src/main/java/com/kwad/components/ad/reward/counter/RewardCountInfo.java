/*
 * A time and a count as plain public fields.
 */
package com.kwad.components.ad.reward.counter;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardCountInfo extends BaseJsonParse {
    public long time;
    public int count;
}
