/*
 * Fields logged for one interstitial event. They cover load, render, download and play timings,
 * material and video details, the creative, and the callback, action, click scene and item click
 * types. The last field is the visible percent.
 */
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class InterstitialReportInfo extends BaseJsonParse {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long playStartedDuration;
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long itemClickType;
    public double visiblePercent;
}
