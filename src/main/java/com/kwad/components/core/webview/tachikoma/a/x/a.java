/*
 * A BaseJsonParse subclass with a public boolean abC and an int abD.
 */
package com.kwad.components.core.webview.tachikoma.a.x;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class a extends BaseJsonParse {
    public boolean abC;
    public int abD;
}
