/*
 * Holds a JSON model that wraps a single message string.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class MessageHandler extends BaseJsonParse {

    public static class MessageData extends BaseJsonParse {
        public String message;
    }
}
