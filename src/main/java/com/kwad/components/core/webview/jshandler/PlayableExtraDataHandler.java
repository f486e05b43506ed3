/*
 * Holds a JSON model that carries a playable page's extra data as one string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class PlayableExtraDataHandler extends BaseJsonParse {

    public static class PlayableExtraInfo extends BaseJsonParse {
        public String playableExtraData;
    }
}
