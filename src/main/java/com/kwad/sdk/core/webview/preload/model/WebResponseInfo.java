/*
 * A status int, three strings and a nested WebUrlInfo that stays null until set.
 */
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebResponseInfo extends BaseJsonParse {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String fileName;
    public WebUrlInfo urlInfo;
}
