/*
 * Holds a JSON model that wraps one data string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class StringDataHandler extends BaseJsonParse {

    public static class StringData extends BaseJsonParse {
        public String data;
    }
}
