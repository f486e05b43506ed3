package com.kwad.components.core.webview.tachikoma.liveshop;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// A command a Tachikoma card's script sends to its page.
public class TachikomaCommand extends BaseJsonParse {
}
