/*
 * Holds a JSON model that wraps one data string passed between a page and the app.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsDataHandler extends BaseJsonParse {

    public static class JsApiData extends BaseJsonParse {
        public String data;
    }
}
