/*
 * JSON model of a call's integer id and its status.
 */
package com.kwad.components.core.webview.jshandler.call;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsCallResult extends BaseJsonParse {
    public int id;
    public int status;
}
