/*
 * Holds a JSON model that carries one integer load type code.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class LoadTypeHandler extends BaseJsonParse {

    public static class LoadType extends BaseJsonParse {
        public int loadType;
    }
}
