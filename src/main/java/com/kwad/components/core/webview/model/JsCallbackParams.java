/*
 * JSON model that carries a callback id with its JSON params, result code and error text.
 */
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class JsCallbackParams extends BaseJsonParse {
    public String callbackId;
    public String paramsJson;
    public int resultCode;
    public String errorMsg;
}
