/*
 * Contract for a HEAD request on a url with extra headers, returning the status and headers
 * without the body.
 */
package com.ss.android.socialbase.downloader.network;

import com.ss.android.socialbase.downloader.model.KeyValuePair;

import java.io.IOException;
import java.util.List;

/**
 * Sends HEAD requests, to learn a file's length and headers before downloading it.
 */
public interface HeadRequester {

    HttpResponse head(String url, List<KeyValuePair> headers) throws IOException;
}
