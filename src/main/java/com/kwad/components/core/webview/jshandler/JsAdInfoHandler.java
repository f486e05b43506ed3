/*
 * Holds a JSON model that pairs an ad's creative id with its style code.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsAdInfoHandler extends BaseJsonParse {

    public static class JsAdInfo extends BaseJsonParse {
        public long creativeId;
        public int adStyle;
    }
}
