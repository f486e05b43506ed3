/*
 * HTTP helpers built on HttpURLConnection. postRequest opens a connection with openConnection2's
 * fixed 5-second timeouts, writes the params, and passes either the body or a ReportError to an
 * HttpCallback. execute is a separate static path that may route through an HTTP proxy chosen by
 * getProxy and sends cookies kept in the shared COOKIE_MANAGER. It reads the whole response into
 * memory and stores any cookies that the response sets. Both paths release connections and streams
 * in finally blocks.
 */
package app.widget.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient {
    /**
     * Sets up a connection without connecting it, with 5-second connect and read timeouts, input
     * and output enabled, and caching off. On any exception it logs and returns whatever it had:
     * null if the URL was malformed or opening failed, or a partly configured connection if a
     * later setter threw.
     */
    public final HttpURLConnection openConnection2(String url, String method) {
        HttpURLConnection httpdns = null;
        try {
            URL url2 = new URL(url);
            httpdns = (HttpURLConnection) url2.openConnection();
            httpdns.setConnectTimeout(5000);
            httpdns.setReadTimeout(5000);
            httpdns.setDoInput(true);
            httpdns.setDoOutput(true);
            httpdns.setUseCaches(false);
            httpdns.setRequestMethod(method);
            httpdns.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            Exception e2 = e;
            DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), MessageBuilder.formatError("", new StringBuilder(), e2));
            e2.printStackTrace();
        }
        return httpdns;
    }

    public void postRequest(String url, String params, HttpCallback callback) {
        HttpURLConnection connection = null;
        BufferedWriter mBufferedWriter = null;
        BufferedReader mBufferedReader = null;
        try {
            // A null connection from openConnection2 makes connect throw, and the Throwable
            // handler reports that as a ReportError with code -1.
            connection = openConnection2(url, StringDecoder.decode(""));
            connection.connect();
            mBufferedWriter = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream()));
            mBufferedWriter.write(params);
            mBufferedWriter.flush();
            // Only status 200 reads the body, and lines are joined without separators, so line
            // breaks in the response are dropped.
            if (connection.getResponseCode() == 200) {
                mBufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String str = mBufferedReader.readLine();
                    if (str == null) {
                        break;
                    }
                    sb.append(str);
                }
                callback.onError(sb.toString());
            } else {
                DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + connection.getResponseCode());
                // Any other status is reported with the server's code and message.
                callback.onResult(new ReportError(connection.getResponseCode(), connection.getResponseMessage()));
            }
        } catch (Throwable th) {
            DeviceInfoCollector.logDebugIfEnabled(StringDecoder.decode(""), StringDecoder.decode("") + th.getMessage());
            // Code -1 marks failures that have no HTTP status, such as connection errors or a null
            // connection.
            callback.onResult(new ReportError(-1, th.getMessage()));
            th.printStackTrace();
        } finally {
            // The connection is disconnected before the streams are closed, and close errors are
            // only printed.
            if (connection != null) {
                connection.disconnect();
            }
            if (mBufferedWriter != null) {
                try {
                    mBufferedWriter.close();
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
            }
            if (mBufferedReader != null) {
                try {
                    mBufferedReader.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        }
    }

    public static final String DEFAULT_HEADER_VALUE = StringDecoder.decode("");
    public static final String BODY_HEADER_VALUE = StringDecoder.decode("");
    /**
     * Shared by every execute call, so cookies stored from one response are sent with every later
     * request, whatever its host.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    /**
     * Returns null when context is null or when anything throws; the throwable is logged and never
     * rethrown.
     */
    public static HttpResponse execute(Context context, HttpRequest httpRequest) {
        if (context == null) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            SessionLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + httpRequest);
            URL url = new URL(httpRequest.url);
            // A null proxy means the connection is opened directly.
            Proxy proxy = getProxy(context);
            SessionLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + proxy);
            connection = (HttpURLConnection) (proxy != null ? url.openConnection(proxy) : url.openConnection());
            System.setProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            }
            // Every stored cookie is joined into a single request header value.
            if (COOKIE_MANAGER.getCookieStore().getCookies().size() > 0) {
                connection.setRequestProperty(StringDecoder.decode(""), TextUtils.join(StringDecoder.decode(""), COOKIE_MANAGER.getCookieStore().getCookies()));
            }
            // These timeouts are 20 seconds to connect and 30 to read, longer than the 5 seconds
            // in openConnection2.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty(StringDecoder.decode(""), DEFAULT_HEADER_VALUE);
            // An absent or zero-length body picks one request method, and a non-empty body picks
            // another and adds four more headers.
            if (httpRequest.body == null || httpRequest.body.length <= 0) {
                connection.setRequestMethod(StringDecoder.decode(""));
            } else {
                connection.setRequestMethod(StringDecoder.decode(""));
                connection.setRequestProperty(StringDecoder.decode(""), BODY_HEADER_VALUE);
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            // Caller headers are applied after the defaults, so a caller header with the same name
            // replaces a default; entries with a null key are skipped.
            if (httpRequest.headers != null) {
                for (Map.Entry<String, String> entry : httpRequest.headers.entrySet()) {
                    if (entry.getKey() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            connection.setDoInput(true);
            // Output is enabled and the body is written only when the method equals the compared
            // name. setDoOutput has to be called before getOutputStream.
            if (StringDecoder.decode("").equals(connection.getRequestMethod())) {
                connection.setDoOutput(true);
            }
            if (StringDecoder.decode("").equals(connection.getRequestMethod())) {
                outputStream = new BufferedOutputStream(connection.getOutputStream());
                outputStream.write(httpRequest.body);
                outputStream.flush();
            }
            // The response is read in chunks of at most 1024 bytes until read returns -1, so the
            // whole body is held in memory; for example, a 2500-byte body takes at least three
            // reads.
            inputStream = new BufferedInputStream(connection.getInputStream());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            String statusLine = null;
            // The null key of getHeaderFields holds the status line, and its parts are joined into
            // statusLine, which the HttpResponse constructor does not keep.
            if (headerFields != null && headerFields.get(null) != null) {
                statusLine = TextUtils.join(StringDecoder.decode(""), headerFields.get(null));
            }
            // Each cookie header is parsed, and only its first cookie is stored, keyed to the
            // request URL's URI.
            List<String> cookieHeaders = headerFields.get(StringDecoder.decode(""));
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    List<HttpCookie> parsed = HttpCookie.parse(header);
                    if (!(parsed == null || parsed.isEmpty())) {
                        COOKIE_MANAGER.getCookieStore().add(url.toURI(), parsed.get(0));
                    }
                }
            }
            return new HttpResponse(headerFields, statusLine, byteArray);
        } catch (Throwable throwable) {
            // Errors end here and lead to a null return, including a failing connect, an error
            // status that makes getInputStream throw, or a bad cookie URI.
            SessionLogger.logError(throwable);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Decides whether to use an HTTP proxy. With no usable network the name falls back to a
     * default. Wi-Fi (type 1) gets another name, and other types use the lowercased extra info.
     * Only a name containing the checked substring goes on to read the proxy host and port from
     * system properties.
     */
    public static Proxy getProxy(Context context) {
        Proxy proxy = null;
        NetworkInfo networkInfo = null;
        if (context != null) {
            try {
                networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(""))).getActiveNetworkInfo();
            } catch (Exception e) {
                networkInfo = null;
            }
        }
        String networkName;
        try {
            if (networkInfo != null && networkInfo.isAvailable()) {
                if (networkInfo.getType() == 1) {
                    networkName = StringDecoder.decode("");
                } else {
                    // A null extra info throws here, and the catch then uses the fallback name.
                    networkName = networkInfo.getExtraInfo().toLowerCase();
                }
            } else {
                networkName = StringDecoder.decode("");
            }
        } catch (Exception e) {
            networkName = StringDecoder.decode("");
        }
        // Returning null here makes execute open a direct connection.
        if (networkName != null && !networkName.contains(StringDecoder.decode(""))) {
            return null;
        }
        try {
            String host = System.getProperty(StringDecoder.decode(""));
            String port = System.getProperty(StringDecoder.decode(""));
            // A missing or non-numeric port makes parseInt throw, which is swallowed and leaves
            // proxy null.
            if (!TextUtils.isEmpty(host)) {
                proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(port)));
            }
        } catch (Throwable ignored) {
        }
        return proxy;
    }

    /**
     * Describes a request; a null or empty body selects the body-less method in execute.
     */
    public static final class HttpRequest {

        public final String url;

        public final byte[] body;

        public final Map<String, String> headers;

        public HttpRequest(String url, Map<String, String> headers, byte[] body) {
            this.url = url;
            this.body = body;
            this.headers = headers;
        }

        @Override
        public String toString() {
            // The string form shows the url and headers only and leaves the body out of logs.
            return String.format(StringDecoder.decode(""), this.url, this.headers);
        }
    }

    public static final class HttpResponse {

        public final Map<String, List<String>> headers;

        public final byte[] body;

        /**
         * statusLine is accepted but not stored; only the headers and body are kept.
         */
        public HttpResponse(Map<String, List<String>> headers, String statusLine, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }
}
