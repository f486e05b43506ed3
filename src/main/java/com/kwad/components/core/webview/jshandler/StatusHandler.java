/*
 * Holds a JSON model that carries one integer status code.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class StatusHandler extends BaseJsonParse {

    public static class StatusHolder extends BaseJsonParse {
        public int status;
    }
}
