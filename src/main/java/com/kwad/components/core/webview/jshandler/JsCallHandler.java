/*
 * Holds a JSON model that carries only a call's integer callback id.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsCallHandler extends BaseJsonParse {

    public static class JsCallParams extends BaseJsonParse {
        public int callbackId;
    }
}
