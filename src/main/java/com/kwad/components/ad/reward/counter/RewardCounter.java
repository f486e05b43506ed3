/*
 * Two plain int fields: a value and an extra value.
 */
package com.kwad.components.ad.reward.counter;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardCounter extends BaseJsonParse {
    public int value;
    public int extraValue;
}
