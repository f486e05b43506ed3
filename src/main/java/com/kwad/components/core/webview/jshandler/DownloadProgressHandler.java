/*
 * Holds two JSON models: a download's progress with its status and total bytes, and a single
 * string parameter.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class DownloadProgressHandler extends BaseJsonParse {

    public static class DownloadProgress extends BaseJsonParse {
        /**
         * A double, so fractional progress is kept.
         */
        public double progress;
        public int status;
        public long totalBytes;
    }

    public static class JsHandlerStringParam extends BaseJsonParse {
        public String value;
    }
}
