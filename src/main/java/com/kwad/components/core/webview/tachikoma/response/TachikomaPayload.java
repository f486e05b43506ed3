package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

// The JSON payload a Tachikoma page hands to JsonPayloadHandler.
public class TachikomaPayload extends BaseJsonParse {
}
