/*
 * Static facade that resolves one RequestSecurity lazily and forwards report, encrypt, addHeaders
 * and getResponseData to it.
 */
package com.kwad.sdk.core.security;

import androidx.annotation.NonNull;

import com.kwad.sdk.components.Components;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.components.RequestSecurityComponent;

import java.util.Map;

public final class RequestSecurityHolder {

    public static void report(final String url, final Map<String, String> headers, final String body) {
        getSecurity().report(url, headers, body);
    }

    public static String encrypt(final String content) {
        return getSecurity().encrypt(content);
    }

    public static void addHeaders(@NonNull final Map<String, String> headers) {
        getSecurity().addHeaders(headers);
    }

    public static String getResponseData(final String content) {
        Components.getComponent(DevelopMangerComponents.class);
        return getSecurity().getResponseData(content);
    }

    /**
     * Prefers the implementation from a registered RequestSecurityComponent and falls back to
     * DefaultRequestSecurity. The result is cached in instance, so later calls never consult
     * Components again.
     */
    public static RequestSecurity getSecurity() {
        if (instance != null) {
            return instance;
        }

        RequestSecurityComponent component = Components.getComponent(RequestSecurityComponent.class);
        if (component != null) {
            component.getRequestSecurity();
            instance = component.getRequestSecurity();
        } else {
            instance = new DefaultRequestSecurity();
        }

        return instance;
    }

    /**
     * Shared by every caller; it stays null until the first getSecurity call.
     */
    public static RequestSecurity instance;
}
