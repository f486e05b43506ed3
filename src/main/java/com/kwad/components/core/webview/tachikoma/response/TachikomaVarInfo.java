/*
 * Carries a single int value, laid out like TachikomaIntInfo, in a BaseJsonParse model.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaVarInfo extends BaseJsonParse {
    public int value;
}
