/*
 * Holds app, SDK and device identity strings plus a message as public fields, with no logic beyond
 * BaseJsonParse.
 */
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CrashMonitorInfo extends BaseJsonParse {
    public String appId;
    public String sdkVersion;
    public String appVersion;
    public String packageName;
    public String deviceModel;
    public String osVersion;
    public String message;
}
