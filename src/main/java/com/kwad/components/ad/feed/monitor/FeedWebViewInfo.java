/*
 * One feed ad web view event: name, URL, scene, duration in milliseconds and time type.
 */
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class FeedWebViewInfo extends BaseJsonParse {
    public String event;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
