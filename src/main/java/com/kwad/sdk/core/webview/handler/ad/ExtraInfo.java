/*
 * An int, a string and a nested rectangle holder that stays null until set.
 */
package com.kwad.sdk.core.webview.handler.ad;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ExtraInfo extends BaseJsonParse {
    public int type;
    public String message;
    public WebViewRectInfo rectInfo;
}
