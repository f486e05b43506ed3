/*
 * A JSON-parsed record of one splash web event: its status, URL, scene and duration in
 * milliseconds.
 */
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SplashWebMonitorInfo extends BaseJsonParse {
    public String event;
    public int status;
    public String url;
    public String sceneId;
    public long durationMs;
    public int timeType;
}
