/*
 * Holds a JSON model that carries one text string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TextHandler extends BaseJsonParse {

    public static class TextHolder extends BaseJsonParse {
        public String text;
    }
}
