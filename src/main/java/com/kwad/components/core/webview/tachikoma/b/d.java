/*
 * A BaseJsonParse subclass holding a single public boolean field, abK.
 */
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class d extends BaseJsonParse {
    public boolean abK;
}
