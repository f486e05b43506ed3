/*
 * Reads the system user agent and the SDK version and app id from SampleManager's request
 * parameters, turning each missing value into "" so callers can put them in headers without null
 * checks.
 */
package com.kwad.sdk.core.network;

import com.kwad.sdk.report.RequestParams;
import com.kwad.sdk.report.SampleManager;

import java.net.HttpURLConnection;

// Connection settings the SDK's requests share.
public final class ConnectionHelper {

    // The system's HTTP user agent.
    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    // Gives a connection the settings every SDK request carries: the user agent.
    public static void configure(HttpURLConnection connection) {
        // setRequestProperty replaces any earlier User-Agent value and must run before the
        // connection connects, or HttpURLConnection throws IllegalStateException.
        connection.setRequestProperty("User-Agent", getDefaultUserAgent());
    }

    // The SDK's version, as the host set it in the request parameters ("" when not set).
    public static String getSdkInfoHeader() {
        // The parameters are fetched on every call, so a change in SampleManager shows at the next
        // call.
        RequestParams params = SampleManager.getInstance().getParams();
        return params == null || params.getSdkVersion() == null ? "" : params.getSdkVersion();
    }

    // The host app's id in the SDK, as set in the request parameters ("" when not set).
    public static String getAppInfoHeader() {
        RequestParams params = SampleManager.getInstance().getParams();
        return params == null || params.getAppId() == null ? "" : params.getAppId();
    }
}
