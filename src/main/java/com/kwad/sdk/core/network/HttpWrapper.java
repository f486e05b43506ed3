/*
 * The method has an empty body and returns void, so calling it changes nothing and callers keep
 * using their own connection.
 */
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

// Where the SDK hands each connection it opens to a wrapper (a network monitor); this app
// registers none, so the connection is used as it is.
public final class HttpWrapper {

    public static void wrapHttpURLConnection(HttpURLConnection connection) {
    }
}
