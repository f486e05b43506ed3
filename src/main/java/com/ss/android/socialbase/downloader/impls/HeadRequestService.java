/*
 * Sends an HTTP HEAD request through the shared OkHttp client and wraps the response so callers
 * can read its status code and headers or cancel the call. A missing client or a null response is
 * reported as an IOException.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HeadRequester;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.FeatureFlags;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeadRequestService implements HeadRequester {
    @Override
    public HttpResponse head(final String url, final List<KeyValuePair> headers) throws IOException {
        final OkHttpClient client = AppContextHolder.getOkHttpClient();
        if (client == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).head();
        // Each header value is escaped before it is added; a null or empty list adds no headers.
        if (headers != null && headers.size() > 0) {
            for (final KeyValuePair header : headers) {
                requestBuilder.addHeader(header.getKey(), DownloadUtils.escapeNonPrintable(header.getValue()));
            }
        }
        final Request request = requestBuilder.build();
        final Call httpCall = client.newCall(request);
        final Response response = httpCall.execute();
        if (response == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        // With flag 2097152 on, the response is closed at once; a HEAD response has no body to
        // read, and the code and headers the wrapper returns are still readable after close.
        if (FeatureFlags.isEnabled(2097152)) {
            response.close();
        }
        return new HttpResponse() {
            @Override
            public void cancel() {
                // Cancelling is skipped when the call is already cancelled, so repeated cancel
                // calls do nothing more.
                if (httpCall != null && !httpCall.isCanceled()) {
                    httpCall.cancel();
                }
            }

            @Override
            public String getHeader(final String key) {
                return response.header(key);
            }

            @Override
            public int getCode() {
                return response.code();
            }
        };
    }
}
