package com.kwad.sdk.core.adlog;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogReport2 extends BaseJsonParse {

    // Reports an ad event of the given action type through the ad-log report interface.
    public static void reportEvent(AdTemplate adTemplate, int actionType, @Nullable com.kwad.sdk.core.adlog.a.a adLogItem) {
        com.kwad.sdk.core.adlog.b.c.a(adTemplate, actionType, adLogItem);
    }

    public static class AdLogResult extends BaseJsonParse {
        public int code;
        public String msg;
    }
}
