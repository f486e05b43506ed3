/*
 * Bundles a placement's id, count, size, style and orientation with the nested AdLabelImpl,
 * SplashExtraDataImpl and NativeAdExtraDataImpl, plus bid response strings and other request
 * details. Only posId, adNum and adStyle have getters; everything else is read as a public field.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.scene.URLPackage;

public class SceneImpl extends BaseJsonParse {
    public URLPackage urlPackage;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public int getAdStyle() {
        return adStyle;
    }
}
