/*
 * Holds two JSON models: an error report with its codes, duration and retry flag, and the callback
 * name, data and id that a page passes with a call.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsCallRequest extends BaseJsonParse {

    public static class ErrorInfo extends BaseJsonParse {
        public int errorCode;
        public int resultCode;
        public long duration;
        public boolean retry;
    }

    public static class JsHandlerParams extends BaseJsonParse {
        public String callbackName;
        public String callbackData;
        public String callbackId;
    }
}
