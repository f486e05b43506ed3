/*
 * Builds object addresses and signs and sends requests to one storage endpoint. One OkHttp client,
 * with timeouts and redirect handling set from the config, serves all calls. send fetches
 * credentials each time, adds the header built by authorization and runs the call synchronously.
 * It turns network errors and non-success codes into the app's exception types.
 */
package app.widget.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the object storage (COS) the app uploads files to: its settings ({@link CosConfig}),
 * the credentials it signs requests with and the OkHttp client it sends them through.
 */
public class CosClient {
    public final Context context;
    public final CosConfig config;
    public final CredentialProvider credentialProvider;
    public final OkHttpClient httpClient;

    public CosClient(Context context, CosConfig config, CredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .followRedirects(config.followRedirects)
                .build();
    }

    /** Address of an object: the configured COS host, then the bucket (if any), then the key. */
    public HttpUrl objectUrl(String bucket, String key) {
        // The host comes from the global payment context config, not the config field; HttpUrl.get
        // throws if it is not a valid http or https URL.
        HttpUrl.Builder builder = HttpUrl.get(PaymentContext.InstanceHolder.INSTANCE.config.getCosHost()).newBuilder();
        if (!TextUtils.isEmpty(bucket)) {
            builder.addPathSegment(bucket);
        }
        // addPathSegments splits the key on '/', so "a/b.png" adds two segments after the bucket.
        return builder.addPathSegments(key).build();
    }

    /** Sends a request, signed with the current credentials; returns the answer if it succeeded. */
    public Response send(Request request) throws ServiceException, ServiceFailure {
        String authorization;
        try {
            // A failure while getting credentials is reported as invalid input.
            authorization = authorization(request, credentialProvider.get());
        } catch (ResourceException e) {
            throw new ServiceException(ErrorType.INVALID_INPUT.code, e);
        }
        // With no signature, the request is sent without an Authorization header.
        if (authorization != null) {
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        Response response;
        try {
            // execute blocks the calling thread, so send must not run on the Android main thread.
            response = httpClient.newCall(request).execute();
        } catch (IOException e) {
            throw new ServiceException(ErrorType.NETWORK_ERROR.code, e);
        }
        if (!response.isSuccessful()) {
            ServiceFailure failure = new ServiceFailure(response.message());
            failure.statusCode = response.code();
            // A failed response is closed before throwing; a successful one is returned open, and
            // the caller must close it.
            response.close();
            throw failure;
        }
        return response;
    }

    /** COS request signature (HMAC-SHA1 over method and path with the signed key), or null without a key. */
    public static String authorization(Request request, KeyedEntry credential) {
        if (credential == null || credential.getKey() == null) {
            return null;
        }
        // The entry value serves as both sign time and key time.
        String keyTime = credential.getValue();
        // Only method and encoded path are signed, which matches the empty header-list and
        // url-param-list fields below.
        String httpString = request.method().toLowerCase() + "\n" + request.url().encodedPath() + "\n\n\n";
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8));
            // The string to sign is "sha1", the time and the hex SHA-1 of the HTTP string, each
            // ended by a newline.
            byte[] signature = Crypto.sign("sha1\n" + keyTime + "\n" + new String(Crypto.encode(sha1)) + "\n",
                    credential.getKey());
            if (signature == null) {
                return null;
            }
            return "q-sign-algorithm=sha1&q-ak=" + credential.getCacheKey() + "&q-sign-time=" + keyTime
                    + "&q-key-time=" + keyTime + "&q-header-list=&q-url-param-list=&q-signature="
                    + new String(Crypto.encode(signature));
        } catch (Exception e) {
            // Any hashing or signing failure gives null, so send goes on without a header.
            return null;
        }
    }
}
