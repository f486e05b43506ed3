/*
 * Keeps one shared OkHttpClient with 15-second connect, read and write timeouts and its own
 * hostname verifier. enqueueRequest runs requests on it asynchronously and reports to the given
 * OkHttp callback.
 */
package app.widget.core;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The payment code's HTTP client: one OkHttpClient that every request is queued on.
 */
public final class NetworkClient {
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .hostnameVerifier(LenientHostnameVerifier.INSTANCE)
            .build();

    private NetworkClient() {
    }

    public static void enqueueRequest(Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /**
     * Defers to the platform's default HTTPS hostname verifier for the given host and session.
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
