/*
 * Process-wide HTTP helper: a lazily created singleton that sends GET requests through the shared
 * client. It hands the asynchronous result to the caller's NetworkCallback through HandlerBinding.
 */
package app.widget.core;

import java.util.Random;

import okhttp3.Request;

public class NetClient {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static class SingletonHolder {
        /**
         * Holder idiom: INSTANCE is built on the first getInstance call, and class loading makes
         * that initialisation thread-safe.
         */
        public static final NetClient INSTANCE = new NetClient(null);
    }

    public NetClient(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public static NetClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void sendRequest(String path, RequestParams params,
                            NetworkCallback<?> callback, Class<?> classType,
                            boolean isFix) {
        if (params == null)
            params = new RequestParams();
        // A null params is first replaced by a new RequestParams; every call then adds one
        // parameter holding a random number from 0 to 99998.
        params.put(StringDecoder.decode(""), MessageBuilder.begin("").append(new Random().nextInt(99999)).toString());
        final Request request = HttpRequestBuilder.buildGetRequest(path, params);
        final HttpResponseCallback requestCallback =
                new HttpResponseCallback(
                        new HandlerBinding(callback, classType, isFix));
        // enqueue is asynchronous, so sendRequest returns before any response arrives.
        HttpClientFactory.httpClient.newCall(request).enqueue(requestCallback);
    }
}
