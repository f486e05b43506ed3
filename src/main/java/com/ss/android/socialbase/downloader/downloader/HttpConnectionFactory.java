/*
 * Tries the downloader's HTTP service first and falls back to a plain HttpURLConnection only when
 * the caller allows it. The fallback sets 30-second connect and read timeouts, follows redirects,
 * and copies each header onto the request before connecting and wrapping the result.
 */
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
 * Opens the GET request of a download range: through the downloader's HTTP service, and with the platform's
 * own stack when the service gives no response and the download asks for that backup.
 */
public class HttpConnectionFactory {

    /**
     * Used for both the connect timeout and the read timeout of the fallback; 30000 ms is 30
     * seconds.
     */
    public static final int TIMEOUT_MILLIS = 30000;

    /** Sends the request to {@code url} with {@code headers} and returns its open response. */
    public static HttpConnection createConnection(boolean useDefaultBackup, long maxBytes, String url, String host,
                                                  List<KeyValuePair> headers, int retryIndex, boolean reconnect,
                                                  DownloadInfo info) throws IOException {
        try {
            HttpConnection connection = AppContextHolder.getDownloadHttpService()
                    .downloadWithConnection(info == null ? 0 : info.getId(), url, headers);
            // Without the backup, a null from the service is returned as it is; with the backup, a
            // null falls through to the fallback. Example: useDefaultBackup false and no response
            // gives the caller null.
            if (connection != null || !useDefaultBackup) {
                return connection;
            }
        } catch (IOException e) {
            // With the backup on, the service's IOException is swallowed and the fallback tries
            // the same url.
            if (!useDefaultBackup) {
                throw e;
            }
        }
        return openDefault(url, headers);
    }

    public static HttpConnection openDefault(String url, List<KeyValuePair> headers) throws IOException {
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
