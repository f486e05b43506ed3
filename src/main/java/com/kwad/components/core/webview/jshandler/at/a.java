/*
 * A BaseJsonParse subclass adding a public double Zb and an int status.
 */
package com.kwad.components.core.webview.jshandler.at;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class a extends BaseJsonParse {
    public double Zb;
    public int status;
}
