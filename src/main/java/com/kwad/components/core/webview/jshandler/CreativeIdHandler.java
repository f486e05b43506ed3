/*
 * Holds a JSON model that carries a single creative id.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class CreativeIdHandler extends BaseJsonParse {

    public static class CreativeIdData extends BaseJsonParse {
        public long creativeId;
    }
}
