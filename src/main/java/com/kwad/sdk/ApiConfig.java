/*
 * Decodes the host again on every call; nothing is cached here.
 */
package com.kwad.sdk;

import app.widget.core.StringDecoder;

// The host the SDK's API requests go to; its value is hidden, so here it reads empty.
public final class ApiConfig {

    public static String getApiHost() {
        return StringDecoder.decode("");
    }
}
