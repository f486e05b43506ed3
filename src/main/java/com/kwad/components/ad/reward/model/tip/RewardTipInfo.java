/*
 * A JSON-parsed model that holds the single text of a reward tip.
 */
package com.kwad.components.ad.reward.model.tip;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RewardTipInfo extends BaseJsonParse {
    public String text;
}
