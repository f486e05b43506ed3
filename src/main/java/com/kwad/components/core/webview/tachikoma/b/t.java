/*
 * JSON model with two boolean flags, an int show time and a long value.
 */
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class t extends BaseJsonParse {
    public boolean abV;
    public boolean Ll;
    public int showTime;
    public long Xn;
}
