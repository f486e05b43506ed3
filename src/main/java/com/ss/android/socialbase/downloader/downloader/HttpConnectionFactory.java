package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.DefaultHttpConnection;
import com.ss.android.socialbase.downloader.network.HttpConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Opens the GET request of a download range with the platform's HTTP stack.
 */
public class HttpConnectionFactory {

    public static final int TIMEOUT_MILLIS = 30000;

    /** Sends the request to {@code url} with {@code headers} and returns its open response. */
    public static HttpConnection createConnection(boolean useDefaultBackup, long maxBytes, String url, String host,
                                                  List<KeyValuePair> headers, int retryIndex, boolean reconnect,
                                                  DownloadInfo info) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        connection.setInstanceFollowRedirects(true);
        if (headers != null) {
            for (KeyValuePair header : headers) {
                connection.addRequestProperty(header.getKey(), header.getValue());
            }
        }
        connection.connect();
        return new DefaultHttpConnection(connection);
    }
}
