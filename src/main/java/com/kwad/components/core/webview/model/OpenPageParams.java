/*
 * JSON model of a page to open: url, title and a params string.
 */
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class OpenPageParams extends BaseJsonParse {
    public String url;
    public String title;
    public String params;
}
