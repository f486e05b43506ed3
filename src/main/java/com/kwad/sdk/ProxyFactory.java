/*
 * Returns a new NativeHttpProxy on every call, typed as AdHttpProxy; nothing is cached.
 */
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.NativeHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

// Makes the HTTP client used when the config asks for the platform's own connection.
public final class ProxyFactory {

    public static AdHttpProxy createHttpProxy() {
        return new NativeHttpProxy();
    }
}
