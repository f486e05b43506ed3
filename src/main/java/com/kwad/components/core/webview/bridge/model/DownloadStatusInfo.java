/*
 * JSON model of a download's integer status and progress.
 */
package com.kwad.components.core.webview.bridge.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class DownloadStatusInfo extends BaseJsonParse {
    public int status;
    public int progress;
}
