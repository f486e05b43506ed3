/*
 * An OkHttp callback that logs each response or failure, collects the values of one response
 * header, and delivers the outcome to a NetworkCallback on the main thread through a Handler. A
 * successful, non-blank body is hex-decoded when the options' async flag is set, parsed as JSON
 * into the response type if one is configured, and passed to onSuccess. Other responses and IO
 * failures go to onError with code -1. After either outcome complete() runs, and a listener that
 * also implements HeaderAwareCallback receives the collected header values.
 */
package app.widget.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

public class HttpResponseCallback implements Callback {

    public final String headerName;

    public NetworkCallback listener;

    public HandlerBinding options;

    public Class<?> responseType;

    public Handler handler;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An OkHttp body can be read only once, so it is read here on the network thread and
        // captured for the posted runnable.
        final String str = response.body().string();
        String str2 = response.request().method();
        AppLog2.logInfoChunked(StringDecoder.decode("") + call.request().url() + StringDecoder.decode("") + str + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("") + str2 + StringDecoder.decode("") + response.code());
        Headers headers = response.headers();
        final ArrayList headerValues = new ArrayList();
        // Header names are compared case-insensitively and every matching header is kept, so a
        // repeated header yields several values in their response order.
        for (int i=0; i<headers.size(); i++) {
            String headerN = headers.name(i);
            if(headerN.equalsIgnoreCase(headerName)) {
                String headerValue = headers.value(i);
                headerValues.add(headerValue);
            }
        }
        // Delivery is posted to the main looper so that listener methods run on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                NetworkCallback currentListener = listener;
                response.code();
                if (currentListener == null) {
                    throw null;
                }
                if(listener != null) {
                    // A body made only of whitespace counts as a failure even with a 2xx code and
                    // leads to onError(-1, "").
                    if(response.isSuccessful() && str != null && !str.toString().trim().equals("")) {
                        String body = str.toString();
                        Object payload = body;
                        NetworkCallback target = listener;
                        if (target == null) {
                            throw null;
                        }
                        // Without a response type the listener gets the raw or hex-decoded string;
                        // with one, the possibly decoded text is converted by fromJson2 into that
                        // class.
                        if (responseType == null) {
                            if (options.async) {
                                payload = AppUtils.decodeHexPayload(body);
                            }
                        } else {
                            if (options.async) {
                                body = AppUtils.decodeHexPayload(body);
                                payload = body;
                            }
                            payload = AppUtils.fromJson2(body, responseType);
                            target = listener;
                        }
                        target.onSuccess(payload);
                    } else {
                        listener.onError(new NetworkError(-1, ""));
                    }
                    complete();
                }
                // Header values are delivered after the success or error callback, whatever the
                // outcome was.
                currentListener = listener;
                if(currentListener instanceof HeaderAwareCallback) {
                    ((HeaderAwareCallback)currentListener).onHeaders((ArrayList)headerValues);
                }
            }
        });
    }

    /**
     * Takes the listener, the response type and the async flag from the options. The Handler is
     * bound to the main looper so callbacks can be posted from OkHttp's worker threads.
     */
    public HttpResponseCallback(HandlerBinding options) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        headerName = StringDecoder.decode("");
        this.listener = options.handler;
        this.options = options;
        this.responseType = options.type;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called after each delivered outcome, on success, error or failure; it forwards to the
     * listener's onStart.
     */
    public final void complete() {
        NetworkCallback current = listener;
        if (current != null) {
            current.onStart();
        }
    }

    @Override
    public void onFailure(Call call, IOException error) {
        AppLog2.logInfoChunked(StringDecoder.decode("") + call.request().url() + StringDecoder.decode("") + error.getMessage() + StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("") + call.request().method());
        handler.post(new Runnable() {
            @Override
            public void run() {
                NetworkCallback current = listener;
                if (current == null) {
                    throw null;
                }
                current.onError(new NetworkError(-1, error));
                complete();
            }
        });
    }
}
