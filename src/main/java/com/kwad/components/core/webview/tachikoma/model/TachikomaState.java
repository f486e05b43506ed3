/*
 * Carries one enabled flag as a BaseJsonParse model; it defaults to false.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaState extends BaseJsonParse {
    public boolean enabled;
}
