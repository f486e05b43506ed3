package com.kwad.sdk.core.network;

// Connection settings the SDK's requests share.
public final class ConnectionHelper {

    // The system's HTTP user agent.
    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
