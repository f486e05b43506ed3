/*
 * JSON model that wraps one message string.
 */
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TkMessageData extends BaseJsonParse {
    public String message;
}
