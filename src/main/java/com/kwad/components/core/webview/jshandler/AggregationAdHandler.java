/*
 * Declares the callback through which each ad of an aggregation card is passed on.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AggregationAdHandler {
    // Told each ad of the aggregation card the page reports.
    public interface Callback {
        void notifyTemplate(AdTemplate template);
    }
}
