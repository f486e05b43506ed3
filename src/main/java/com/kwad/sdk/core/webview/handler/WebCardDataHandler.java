/*
 * Forwards a web page's data request to WebCardRequest and routes the outcome back to the page.
 * handleJsCall parses the JSON text into a DataRequest and sends it. The response listener reports
 * through the callback field stored at the start of the call. onDestroy clears that field, so a
 * response arriving afterwards is dropped.
 */
package com.kwad.sdk.core.webview.handler;

import app.widget.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.message.ResponseCallback;
import com.kwad.sdk.core.webview.message.WebViewHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebCardDataHandler implements WebViewHandler {

    /**
     * Read when the request finishes, not when it starts, so a later handleJsCall or onDestroy
     * changes where, or whether, a pending response is delivered.
     */
    public ResponseCallback callback;

    @Override
    public void handleJsCall(String data, @NonNull ResponseCallback callback) {
        this.callback = callback;
        DataRequest dataRequest = new DataRequest();
        // A malformed data string throws before requestData runs, so no request is sent and the
        // page gets error code -1 instead.
        try {
            dataRequest.parseJson(new JSONObject(data));
            requestData(dataRequest);
        } catch (JSONException e) {
            if (this.callback != null) {
                this.callback.onError(-1, StringDecoder.decode(""));
            }
            Logger2.printStackTraceOnly(e);
        }
    }

    private void requestData(DataRequest dataRequest) {
        new WebCardRequest().send(dataRequest, new WebCardRequest.Callback() {
            @Override
            public void onSuccess(@NonNull WebCardGetDataResponse data) {
                // Null once onDestroy has run, in which case the response is silently discarded.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }
        });
    }

    @Override
    @NonNull
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void onDestroy() {
        this.callback = null;
    }

    @KsJson
    public static final class DataRequest extends BaseJsonParse implements JsonModel {
        public String url;
        public String method;
        public String params;
    }
}
