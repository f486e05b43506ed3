/*
 * Holds a JSON model that carries one integer visibility value for a page.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebViewVisibilityHandler extends BaseJsonParse {

    public static class VisibilityInfo extends BaseJsonParse {
        public int visibility;
    }
}
