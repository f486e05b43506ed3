/*
 * Holds a JSON model that carries one integer display type for a Tachikoma card.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaDisplayHandler extends BaseJsonParse {

    public static class TachikomaParams extends BaseJsonParse {
        public int displayType;
    }
}
