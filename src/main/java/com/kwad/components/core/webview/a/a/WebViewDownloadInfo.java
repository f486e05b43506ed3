/*
 * JSON model that pairs a download url with a package name.
 */
package com.kwad.components.core.webview.a.a;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class WebViewDownloadInfo extends BaseJsonParse {
    public String url;
    public String packageName;
}
