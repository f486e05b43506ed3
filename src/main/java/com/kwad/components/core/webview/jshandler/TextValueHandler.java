/*
 * Holds two JSON models: three plain integers with no stated meaning, and one text value string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TextValueHandler extends BaseJsonParse {

    public static class IntTriple extends BaseJsonParse {
        public int first;
        public int second;
        public int third;
    }

    public static class TextParams extends BaseJsonParse {
        public String textValue;
    }
}
