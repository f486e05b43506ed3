/*
 * JSON model that describes the host app, the SDK and the device to a page: versions, package,
 * device identity, screen size, language, network, CPU count and memory.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AppInfoHandler extends BaseJsonParse {

    public static class AppInfo extends BaseJsonParse {
        public String sdkVersion;
        public int sdkVersionCode;
        public String packageName;
        public int appVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String osVersion;
        public String brand;
        public String model;
        public String deviceId;
        public int screenWidth;
        public String imei;
        public int screenHeight;
        public String language;
        public String itemValue;
        public int networkType;
        public int ipType;
        public int cpuCount;
        public int totalMemory;
    }
}
