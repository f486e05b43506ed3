/*
 * Builds a RequestInfo for each request and passes it to CommercialLogger, which keeps it at the
 * default ratio of 1.0.
 */
package com.kwad.sdk.commercial.monitor;

import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.internal.api.SceneImpl;

// Logs each ad request sent, with its slot and the type of request its cache strategy gave it.
public final class RequestMonitor {

    public static void reportRequest(SceneImpl adScene, String requestType) {
        RequestInfo info = new RequestInfo();
        // A null scene still logs the event, with posId left at zero.
        if (adScene != null) {
            info.setPosId(adScene.posId);
        }
        info.requestType = requestType;
        // No category, tags or business type are set, so only the ratio and the message are
        // filled.
        CommercialLogger.d(CommercialEventBuilder.create().setMsg(info));
    }

    public static class RequestInfo extends CommercialInfo {
        public String requestType;
    }
}
