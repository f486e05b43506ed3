package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// What a card's page reports once it has loaded.
public class PageLoadHandler extends BaseJsonParse {
}
