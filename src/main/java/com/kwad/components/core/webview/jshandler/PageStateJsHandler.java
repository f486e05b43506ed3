package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PageStateJsHandler extends BaseJsonParse {

    public static class JsResult extends BaseJsonParse {
        public int status;
        public String errorMsg;
    }
}
