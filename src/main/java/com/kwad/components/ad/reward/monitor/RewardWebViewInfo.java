package com.kwad.components.ad.reward.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

/**
 * A JSON-parsed record of one web view event on a reward page, with its status, URL, source,
 * scene, page type and duration in milliseconds.
 */
public class RewardWebViewInfo extends BaseJsonParse {
    public String event;
    public int status;
    public String url;
    public String source;
    public String sceneId;
    public String pageType;
    public long durationMs;
    public int timeType;
}
