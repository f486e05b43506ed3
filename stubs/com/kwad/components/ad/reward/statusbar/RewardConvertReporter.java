// Stand-in for Kuaishou's ad SDK (com.kwad.components.ad.reward.statusbar): the reward page's report of a
// conversion its web parts start. The ad-log report service is not rebuilt here: report sends nothing.
package com.kwad.components.ad.reward.statusbar;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.builder.AdLogBuilder2;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardConvertReporter {
    private RewardConvertReporter() {
    }

    public static void report(boolean success, AdTemplate adTemplate, @Nullable JSONObject extraData,
                              @Nullable AdLogBuilder2 adLogBuilder2) {
    }
}
