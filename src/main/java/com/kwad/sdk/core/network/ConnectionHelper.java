package com.kwad.sdk.core.network;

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
        connection.setRequestProperty("User-Agent", getDefaultUserAgent());
    }
}
