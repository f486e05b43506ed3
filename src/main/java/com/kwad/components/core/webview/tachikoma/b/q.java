/*
 * JSON model with one boolean flag and an integer type.
 */
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class q extends BaseJsonParse {
    public boolean abU;
    public int type;
}
