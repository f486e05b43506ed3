/*
 * Four string fields with no logic, each null until set.
 */
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebUrlInfo extends BaseJsonParse {
    public String name;
    public String url;
    public String version;
    public String extra;
}
