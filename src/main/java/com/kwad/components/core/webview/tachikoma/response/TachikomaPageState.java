package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// The page state a Tachikoma page sends back through DataCallbackHandler.
public class TachikomaPageState extends BaseJsonParse {
}
