/*
 * Describes an action by name, integer type and code, and a string payload.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ActionInfo extends BaseJsonParse {
    public String actionName;
    public int actionType;
    public int actionCode;
    public String actionPayload;
}
