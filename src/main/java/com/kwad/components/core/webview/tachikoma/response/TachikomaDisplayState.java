package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// The display state a Tachikoma card reports to its page.
public class TachikomaDisplayState extends BaseJsonParse {
}
