/*
 * Holds the page state model, a status code with error text, and the listener interface through
 * which PlayableController passes that state on.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PageStateJsHandler extends BaseJsonParse {

    // Told of the state a page reports.
    public interface PageStateListener {
        void onPageState(JsResult jsResult);
    }

    public static class JsResult extends BaseJsonParse {
        public int status;
        public String errorMsg;
    }
}
