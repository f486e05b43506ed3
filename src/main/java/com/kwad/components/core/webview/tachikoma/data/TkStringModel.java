/*
 * JSON model that wraps a single content string.
 */
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TkStringModel extends BaseJsonParse {
    public String content;
}
