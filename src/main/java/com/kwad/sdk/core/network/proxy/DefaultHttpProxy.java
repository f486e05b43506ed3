/*
 * Passes every argument unchanged to HttpClientUtils.downloadUrlToStream and returns its result;
 * an IOException from it reaches the caller as is. It keeps no state, so one instance serves any
 * number of calls.
 */
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpClientUtils;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

// Downloads through the SDK's own OkHttp client (HttpClientUtils).
public final class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream out, long limit, AdHttpResponseListener listener) throws IOException {
        return HttpClientUtils.downloadUrlToStream(url, out, limit, listener);
    }
}
