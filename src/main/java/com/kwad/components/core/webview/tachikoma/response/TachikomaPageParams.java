/*
 * Carries a page's url and title and whether it can go back.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaPageParams extends BaseJsonParse {
    public String url;
    public String title;
    public boolean canGoBack;
}
