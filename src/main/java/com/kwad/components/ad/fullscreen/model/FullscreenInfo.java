/*
 * A time and a count for full-screen ads, as plain fields.
 */
package com.kwad.components.ad.fullscreen.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class FullscreenInfo extends BaseJsonParse {
    public long time;
    public int count;
}
