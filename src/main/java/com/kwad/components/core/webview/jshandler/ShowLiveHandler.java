/*
 * Holds a JSON model with a live display status and a live display style, both integers.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ShowLiveHandler extends BaseJsonParse {

    public static class ShowLive extends BaseJsonParse {
        public int showLiveStatus;
        public int showLiveStyle;
    }
}
