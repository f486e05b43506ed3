package com.kwad.components.ad.reward;

import com.kwad.components.ad.webcard.AdWebCard;
import com.kwad.components.core.webview.jshandler.AggregationAdHandler;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for the reward page's middle end card (a web card of the main ad and its aggregation ads):
 * the web-card engine is not rebuilt (see AdWebCard), so the card keeps what it is given and shows nothing.
 */
public final class MiddleEndWebCard extends AdWebCard {
    public final List<AdTemplate> templateList;
    public final JSONObject reportExtData;
    public final AggregationAdHandler.Callback aggregationCallback;
    public boolean showLandingPage;

    public MiddleEndWebCard(List<AdTemplate> templateList, JSONObject reportExtData, AggregationAdHandler.Callback aggregationCallback) {
        this.templateList = templateList;
        this.reportExtData = reportExtData;
        this.aggregationCallback = aggregationCallback;
    }

    public void setShowLandingPage(boolean showLandingPage) {
        this.showLandingPage = showLandingPage;
    }
}
