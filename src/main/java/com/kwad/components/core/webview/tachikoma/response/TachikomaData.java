/*
 * Carries one integer dataType as a BaseJsonParse model; it defaults to 0.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaData extends BaseJsonParse {
    public int dataType;
}
