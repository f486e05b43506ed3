/*
 * x and y are doubles, width and height are ints; none of them is checked.
 */
package com.kwad.sdk.core.webview.handler.ad;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebViewRectInfo extends BaseJsonParse {
    public double x;
    public double y;
    public int width;
    public int height;
}
