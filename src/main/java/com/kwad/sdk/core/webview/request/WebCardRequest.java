/*
 * send returns at once and does its work on TaskExecutor. The callback gets exactly one of
 * onSuccess or onError, always posted to the UI thread. A non-200 status reports that status and
 * its message, a thrown error reports -1, and only a 200 response has its body read.
 */
package com.kwad.sdk.core.webview.request;

import android.text.TextUtils;

import com.kwad.sdk.core.webview.handler.WebCardDataHandler;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThrowableUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Fetches the URL a web card asks for (its method, its params as the body) and answers on the main thread.
public final class WebCardRequest {

    public interface Callback {
        void onSuccess(WebCardGetDataResponse data);

        void onError(int code, String msg);
    }

    public void send(final WebCardDataHandler.DataRequest request, final Callback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.url).openConnection();
                    // Example: a method of post becomes POST; a null or empty method becomes GET.
                    String method = TextUtils.isEmpty(request.method) ? "GET" : request.method.toUpperCase();
                    connection.setRequestMethod(method);
                    // A body is sent only when params exist and the method isn't GET, so params on
                    // a GET request are dropped.
                    if (!TextUtils.isEmpty(request.params) && !"GET".equals(method)) {
                        connection.setDoOutput(true);
                        OutputStream out = connection.getOutputStream();
                        out.write(request.params.getBytes("UTF-8"));
                        out.close();
                    }
                    final int code = connection.getResponseCode();
                    // Only exactly 200 counts; other success codes such as 204 go to onError with
                    // their own code.
                    if (code != HttpURLConnection.HTTP_OK) {
                        final String msg = connection.getResponseMessage();
                        ThrowableUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(code, msg);
                            }
                        });
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    final WebCardGetDataResponse response = new WebCardGetDataResponse();
                    // The body is decoded as UTF-8 whatever charset the server declared.
                    response.data = body.toString("UTF-8");
                    ThrowableUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (final Throwable t) {
                    ThrowableUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(-1, ThrowableUtils.toDisplayString(t));
                        }
                    });
                } finally {
                    // The finally block also runs after the early return on a non-200 status, so
                    // the connection is always disconnected.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
