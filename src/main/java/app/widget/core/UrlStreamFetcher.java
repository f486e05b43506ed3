/*
 * Glide DataFetcher that downloads a GlideUrl over HttpURLConnection and hands the response body
 * to a callback as an InputStream. loadData starts at fetchWithRedirects, which follows redirects
 * itself, one recursive call per hop. It stops after five hops or when a redirect points back to
 * the previous URL. The current connection and stream are kept in fields so cleanup can close
 * them, and cancel sets a flag that is checked once the connection is open.
 */
package app.widget.core;

import com.bumptech.glide.load.HttpException;

import com.bumptech.glide.util.LogTime;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Priority;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class UrlStreamFetcher implements DataFetcher<InputStream> {
    public static final String TAG = StringDecoder.decode("");
    @VisibleForTesting
    public static final ConnectionFactory DEFAULT_CONNECTION_FACTORY = new DefaultConnectionFactory();
    public final ConnectionFactory connectionFactory;
    /**
     * Volatile so that cancel, called on another thread, is seen by the thread running
     * fetchWithRedirects.
     */
    public volatile boolean isCancelled;
    public final int timeout;
    public final GlideUrl urlModel;
    public HttpURLConnection urlConnection;
    public InputStream stream;

    public static class DefaultConnectionFactory implements ConnectionFactory {
    }

    public interface ConnectionFactory {
    }

    @Override
    @NonNull
    public Class<InputStream> getResourceClass() {
        return InputStream.class;
    }

    @Override
    public void cancel() {
        this.isCancelled = true;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    public UrlStreamFetcher(GlideUrl urlModel, int timeout) {
        // Always the default factory; this constructor offers no way to pass another one.
        ConnectionFactory connectionFactory = UrlStreamFetcher.DEFAULT_CONNECTION_FACTORY;
        this.urlModel = urlModel;
        this.timeout = timeout;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        long logTime = LogTime.getLogTime();

        try {
            try {
                InputStream fetchWithRedirects = this.fetchWithRedirects(this.urlModel.toURL(), 0, null, this.urlModel.getHeaders());
                callback.onDataReady(fetchWithRedirects);
            } catch (IOException e) {
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, StringDecoder.decode(""), e);
                }

                callback.onLoadFailed(e);
            }
        } finally {
            if (Log.isLoggable(TAG, 2)) {
                Log.v(TAG, StringDecoder.decode("") + LogTime.getElapsedMillis(logTime));
            }
        }

    }

    /**
     * redirects counts the hops taken so far, starting at 0. The call that receives 5 throws, so
     * at most five redirects are followed. lastUrl is null on the first call and otherwise holds
     * the URL that redirected here.
     */
    public final InputStream fetchWithRedirects(URL url, int redirects, URL lastUrl, Map<String, String> headers) throws IOException {
        String message;
        if (redirects >= 5) {
            message = StringDecoder.decode("");
            throw new HttpException(message);
        } else {
            // Fails when a redirect points straight back to the URL it came from. If either URL
            // cannot be converted to a URI, the check is skipped and the fetch goes on.
            if (lastUrl != null) {
                try {
                    if (url.toURI().equals(lastUrl.toURI())) {
                        message = StringDecoder.decode("");
                        throw new HttpException(message);
                    }
                } catch (URISyntaxException ignored) {
                }
            }

            if (this.connectionFactory == null) {
                throw null;
            } else {
                this.urlConnection = (HttpURLConnection)url.openConnection();
                // Every entry of headers is added as a request property, so headers must not be
                // null.
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry<String, String> headerEntry = iterator.next();
                    this.urlConnection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
                }

                this.urlConnection.setConnectTimeout(this.timeout);
                this.urlConnection.setReadTimeout(this.timeout);
                this.urlConnection.setUseCaches(false);
                this.urlConnection.setDoInput(true);
                // Automatic redirects are turned off so this method can count and loop-check each
                // hop itself.
                this.urlConnection.setInstanceFollowRedirects(false);
                this.urlConnection.connect();
                // The stream is stored before the status is checked, so cleanup can close it on
                // every later exit path.
                this.stream = this.urlConnection.getInputStream();
                if (this.isCancelled) {
                    return null;
                } else {
                    int statusCode = this.urlConnection.getResponseCode();
                    // Integer division keeps the status class; for example, 302 / 100 = 3 is a
                    // redirect and 204 / 100 = 2 is a success.
                    int familyCode = statusCode / 100;
                    boolean isSuccess = familyCode == 2;
                    if (isSuccess) {
                        return this.getStreamForSuccessfulRequest(this.urlConnection);
                    } else {
                        boolean isRedirect = familyCode == 3;
                        if (isRedirect) {
                            String redirectUrlString = this.urlConnection.getHeaderField(StringDecoder.decode(""));
                            // A redirect without a usable target header cannot be followed and
                            // fails with an HttpException.
                            if (TextUtils.isEmpty(redirectUrlString)) {
                                message = StringDecoder.decode("");
                                throw new HttpException(message);
                            } else {
                                URL redirectUrl = new URL(url, redirectUrlString);
                                // Closes this hop's stream and connection before the next hop
                                // opens its own.
                                this.cleanup();
                                return this.fetchWithRedirects(redirectUrl, redirects + 1, url, headers);
                            }
                        } else if (statusCode == -1) {
                            // getResponseCode returns -1 when the response is not valid HTTP; the
                            // message is built from the code.
                            throw new HttpException(StringUtil.concat("", new StringBuilder(), statusCode), statusCode);
                        } else {
                            String responseMessage = this.urlConnection.getResponseMessage();
                            // Any other status fails with the server's reason phrase and the
                            // numeric code.
                            throw new HttpException(responseMessage, statusCode);
                        }
                    }
                }
            }
        }
    }

    private InputStream getStreamForSuccessfulRequest(HttpURLConnection urlConnection) throws IOException {
        // Without a content encoding, the body is wrapped in a LimitedInputStream together with
        // the declared length, which is -1 when the server gives none.
        if (TextUtils.isEmpty(urlConnection.getContentEncoding())) {
            int contentLength = urlConnection.getContentLength();
            InputStream inputStream = urlConnection.getInputStream();
            this.stream = new LimitedInputStream(inputStream, contentLength);
        } else {
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, StringDecoder.decode("") + urlConnection.getContentEncoding());
            }

            // With a content encoding, the raw stream is returned and the declared length is not
            // applied.
            this.stream = urlConnection.getInputStream();
        }

        return this.stream;
    }

    @Override
    public void cleanup() {
        if (this.stream != null) {
            try {
                this.stream.close();
            } catch (IOException ignored) {
            }
        }

        if (this.urlConnection != null) {
            this.urlConnection.disconnect();
        }

        this.urlConnection = null;
    }
}
