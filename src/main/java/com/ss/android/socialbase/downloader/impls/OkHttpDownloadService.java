/*
 * Runs GET downloads over OkHttp and returns the response as a stream wrapper. A request may carry
 * one special header that names a download task mode. That header is stripped and, together with
 * the URL's host, selects a client from a small LRU cache of clients built with their own Dns
 * instance. Requests without it use the shared default client. Gzip-encoded bodies are unwrapped
 * before the stream is handed out.
 */
package com.ss.android.socialbase.downloader.impls;

import app.widget.core.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.AppContextHolder;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.network.StreamResponse;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.sql.LruMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloadService implements IDownloadHttpService {
    /**
     * Maps host-plus-mode keys to built clients, and every access to it holds the map's own lock.
     */
    public final LruMap<String, OkHttpClient> clientCache = new LruMap<>(4, 8);

    /**
     * Returns a client with its own Dns, cached per host and download task mode,
     * or the default client if none can be built.
     */
    private OkHttpClient getClientForHost(final String url, final String downloadTaskMode) {
        OkHttpClient client = null;
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            // A URL without a host, or an empty mode, skips the cache and falls through to the
            // default client.
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(downloadTaskMode)) {
                String cacheKey = host + StringDecoder.decode("") + downloadTaskMode;
                // The lock covers only the lookup and, later, the insert, not the build. Two
                // threads that miss the same key may therefore both build a client, and the second
                // put replaces the first.
                synchronized (clientCache) {
                    client = clientCache.get(cacheKey);
                    if (client != null) {
                        return client;
                    }
                }
                OkHttpClient.Builder builder = AppContextHolder.getOkHttpClientBuilder();
                // The Dns forwards each lookup to Dns.SYSTEM unchanged.
                Dns dns = new Dns() {
                    @Override
                    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
                        return Dns.SYSTEM.lookup(hostname);
                    }
                };
                builder.dns(dns);
                client = builder.build();
                synchronized (clientCache) {
                    clientCache.put(cacheKey, client);
                    return client;
                }
            }
        } catch (final Throwable throwable) {
            // Any failure while parsing the URL or building the client, including a null url, is
            // printed, and the default client is returned instead.
            throwable.printStackTrace();
        }
        return AppContextHolder.getOkHttpClient();
    }
    
    @Override
    public HttpConnection downloadWithConnection(final int id, final String url, final List<KeyValuePair> headers) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        OkHttpClient downloadClient;
        String downloadTaskMode = null;
        if (headers != null && headers.size() > 0) {
            String key;
            // the first header with this key selects the client and is not sent
            for (final KeyValuePair header : headers) {
                key = header.getKey();
                // For example, the headers (mode key, "a"), (X, "1"), (mode key, "b") give mode
                // "a" and send both X and the second mode header.
                if (downloadTaskMode == null && StringDecoder.decode("").equals(key)) {
                    downloadTaskMode = header.getValue();
                } else {
                    // Values are escaped before they are added; keys are passed as given.
                    requestBuilder.addHeader(key, DownloadUtils.escapeNonPrintable(header.getValue()));
                }
            }
        }
        if (!TextUtils.isEmpty(downloadTaskMode)) {
            downloadClient = getClientForHost(url, downloadTaskMode);
        } else {
            downloadClient = AppContextHolder.getOkHttpClient();
        }
        // Either branch can get null from the holder, which becomes an IOException before any
        // request is made.
        if (downloadClient == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        final Request request = requestBuilder.build();
        final Call httpCall = downloadClient.newCall(request);
        final Response response = httpCall.execute();
        if (response == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        final ResponseBody body = response.body();
        if (body != null) {
            InputStream inputStream = body.byteStream();
            String encodeType = response.header(StringDecoder.decode(""));
            // The stream is wrapped only when the encoding header matches and OkHttp has not
            // already returned a GZIPInputStream, so a body is never decompressed twice.
            // GZIPInputStream reads the gzip header when it is constructed and can throw
            // IOException here.
            if (encodeType != null && StringDecoder.decode("").equalsIgnoreCase(encodeType) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            final InputStream stream = inputStream;
            return new StreamResponse() {
                
                @Override
                public InputStream getStream() {
                    return stream;
                }
                
                @Override
                public void cancel() {
                    if (httpCall != null && !httpCall.isCanceled()) {
                        httpCall.cancel();
                    }
                }
                
                @Override
                public String getErrorMessage() {
                    return "";
                }
                
                @Override
                public void close() {
                    try {
                        if (body != null) {
                            body.close();
                        }
                        if (httpCall != null && !httpCall.isCanceled()) {
                            httpCall.cancel();
                        }

                    } catch (final Throwable currentThrowable) {
                       
                    }
                }
                
                @Override
                public String getHeader(String key) {
                    return response.header(key);
                }
                
                @Override
                public int getCode() {
                    return response.code();
                }
            };
        }
        // A response without a body yields null rather than a wrapper, so callers must check for
        // it.
        return null;
    }
}
