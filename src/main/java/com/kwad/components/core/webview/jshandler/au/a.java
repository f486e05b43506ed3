/*
 * A BaseJsonParse subclass whose only own field is the public int status.
 */
package com.kwad.components.core.webview.jshandler.au;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class a extends BaseJsonParse {
    public int status;
}
