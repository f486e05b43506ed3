/*
 * Holds a JSON model with a single data string field.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class DataStringHandler extends BaseJsonParse {

    public static class DataString extends BaseJsonParse {
        public String data;
    }
}
