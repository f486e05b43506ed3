/*
 * Two request shapes, a method with a parameter map or a raw POST body with content type and
 * flags, and both report through NetworkCallback.
 */
package com.ss.android.download.api.config;

import java.util.Map;

/** The host app's network client for the download library's requests. */
public interface NetworkConfig {
    void request(String method, String url, Map<String, Object> params, NetworkCallback callback);

    void post(String url, byte[] body, String contentType, int flags, NetworkCallback callback);
}
