/*
 * Runs a HEAD request with the shared OkHttp client on the app executor and passes the response
 * headers to a listener as a name-to-value map. The listener is called on the executor thread,
 * once per fetch. It gets null when no client is set or the request failed. The status code is not
 * checked, so an error response's headers are still delivered.
 */
package com.ss.android.socialbase.downloader.network.connection;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.network.HeaderListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Sends a HEAD request for a url off the calling thread and hands its headers to the listener. */
public class HeaderFetcher {

    public static void fetch(final String url, final HeaderListener listener) {
        AppContextHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = null;
                try {
                    OkHttpClient client = AppContextHolder.getOkHttpClient();
                    if (client != null) {
                        Response response = client.newCall(new Request.Builder().url(url).head().build()).execute();
                        try {
                            // A name repeated in the response keeps only the value headers.get
                            // returns, the last one, so multi-valued headers lose their earlier
                            // values.
                            Headers headers = response.headers();
                            result = new HashMap<>();
                            for (String name : headers.names()) {
                                result.put(name, headers.get(name));
                            }
                        } finally {
                            // Closed in finally so the response is released even if copying the
                            // headers throws.
                            response.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onHeaders(result);
                }
            }
        });
    }
}
