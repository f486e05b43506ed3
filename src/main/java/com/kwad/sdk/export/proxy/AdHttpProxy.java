/*
 * Implementations copy a URL's response into the caller's stream and report through a listener
 * that may be null.
 */
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

// The HTTP client a download goes through (ProxyDownloader picks one).
public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream out, long limit, AdHttpResponseListener listener) throws IOException;
}
