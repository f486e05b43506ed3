/*
 * Carries one soundEnabled flag as a BaseJsonParse model; it defaults to false.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class SoundStateMessage extends BaseJsonParse {
    public boolean soundEnabled;
}
