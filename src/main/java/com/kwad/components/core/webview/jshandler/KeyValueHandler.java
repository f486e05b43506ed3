/*
 * Holds a JSON model of one string key with its string value.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class KeyValueHandler extends BaseJsonParse {

    public static class KeyValuePair extends BaseJsonParse {
        public String key;
        public String value;
    }
}
