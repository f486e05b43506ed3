/*
 * Groups load, finish and error flags with integer network-level and state values.
 */
package com.kwad.components.core.webview.tachikoma.response;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class TachikomaState extends BaseJsonParse {
    public int networkLevel;
    public boolean isLoaded;
    public boolean isFinished;
    public int state;
    public boolean hasError;
}
