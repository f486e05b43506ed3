package com.kwad.sdk.core.webview;

import com.kwad.sdk.core.response.model.AdTemplate;

// What a web page's handlers share of the page they serve; passed on to them.
public class JsBridgeContext {
    // The ad the page shows; null when the page shows none.
    public AdTemplate mAdTemplate;
}
