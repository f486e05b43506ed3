/*
 * Holds a JSON model of an integer type with its integer subtype.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TypeInfoHandler extends BaseJsonParse {

    public static class TypeInfo extends BaseJsonParse {
        public int type;
        public int subType;
    }
}
