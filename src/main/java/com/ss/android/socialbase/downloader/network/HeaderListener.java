/*
 * Callback through which HeaderFetcher delivers the header map of a HEAD request.
 */
package com.ss.android.socialbase.downloader.network;

import java.util.Map;

/** Gets the response headers of a HEAD request (null when the request failed). */
public interface HeaderListener {
    void onHeaders(Map<String, String> headers);
}
