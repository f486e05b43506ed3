/*
 * Holds a JSON model with one integer status field for a page call.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class StatusJsHandler extends BaseJsonParse {

    public static class JsHandlerStatus extends BaseJsonParse {
        public int status;
    }
}
