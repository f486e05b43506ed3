/*
 * The shake and live-display settings that SceneImpl carries as nativeAdExtraData.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class NativeAdExtraDataImpl extends BaseJsonParse {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
