/*
 * Thin entry points that turn an ad action into an AdLogSendMsg and hand it to AdLogSendReporter
 * at normal priority. Passing a queue item marks the message as a retry.
 */
package com.kwad.sdk.core.adlog;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdLogReport2 extends BaseJsonParse {

    // Reports an ad event of the given action type through the ad-log report interface.
    public static void reportEvent(AdTemplate adTemplate, int actionType, @Nullable com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        // Goes through AdLogSendReporter.a, which catches and reports any exception itself.
        com.kwad.sdk.core.adlog.b.AdLogSendReporter.a(adTemplate, actionType, adLogItem);
    }

    // Reports a successful action (status 1) with the caller's step name.
    public static void reportSuccess(AdTemplate adTemplate, String callerStack, int actionType, @Nullable com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        // Unlike reportEvent, this calls report directly, so an exception thrown while building or
        // logging the message reaches the caller; reportFailure behaves the same way.
        com.kwad.sdk.core.adlog.b.AdLogSendReporter.report(adTemplate, adLogItem, com.kwad.sdk.core.adlog.b.AdLogSendMsg.create()
                .setStatus(1).setActionType(actionType).setCallerStack(callerStack).bX(adTemplate));
    }

    // Reports a failed action (status 2) with the caller's step name.
    public static void reportFailure(AdTemplate adTemplate, String callerStack, int actionType, @Nullable com.kwad.sdk.core.adlog.a.AdLogQueueItem adLogItem) {
        com.kwad.sdk.core.adlog.b.AdLogSendReporter.report(adTemplate, adLogItem, com.kwad.sdk.core.adlog.b.AdLogSendMsg.create()
                .setStatus(2).setActionType(actionType).setCallerStack(callerStack).bX(adTemplate));
    }

    /**
     * A JSON model for the code and message of a reply.
     */
    public static class AdLogResult extends BaseJsonParse {
        public int code;
        public String msg;
    }
}
