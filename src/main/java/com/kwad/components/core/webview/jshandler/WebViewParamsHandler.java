/*
 * Holds a JSON model of page settings: an enabled flag, a title, an integer type and an extra info
 * object.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.webview.handler.ad.ExtraInfo;

public class WebViewParamsHandler extends BaseJsonParse {

    public static class WebViewParams extends BaseJsonParse {
        public boolean enabled;
        public String title;
        public int type;
        public ExtraInfo extraInfo;
    }
}
