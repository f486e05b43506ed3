/*
 * There are only getters here, so nothing changes the config. The generic accessor lets a caller
 * pull any section without adding a method. Each fixed switch is read by the part named beside it,
 * so changing what a switch means touches that part.
 */
package com.kwad.sdk.service.api;

import com.kwad.sdk.function.ParseFunction;

// Gives the app config the SDK received, read through a function; the default when there is none.
public interface AppConfigService {
    boolean isUseCache();

    // The config JSON kept from the last start.
    String getConfigJson();

    <T> T getAppConfigData(T defaultValue, ParseFunction function);

    // Direct-IP selection (IpSelector): whether it is on, whether the other IP list may be used,
    // and the connect timeout (ms) a candidate IP must answer within.
    boolean isIpDirectEnabled();

    boolean isOtherIpEnabled();

    int getIpConnectTimeout();

    // Whether the SDK's resources are served through the plugin environment.
    boolean isDynamicEnabled();

    // Whether contexts handed to the SDK are wrapped to use those resources.
    boolean isPreloadEnabled();

    // The JSON of the keyword filter for commercial reports (CommercialReporter.FilterConfig).
    String getReportFilterConfig();

    // Whether requests carry the connection and device readings (ConnectionInfo, DeviceStatus).
    boolean isConnectionInfoEnabled();

    boolean isDeviceStatusEnabled();

    // Whether downloads go through the platform's own HTTP connection (ProxyDownloader).
    boolean isNativeEnabled();
}
