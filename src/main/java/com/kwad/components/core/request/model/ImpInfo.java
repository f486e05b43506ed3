/*
 * JSON model of one ad slot to request: its position, scenes, ad count, size, bid floor, style,
 * orientation, URL package and extra data.
 */
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.SceneImpl;

public class ImpInfo extends BaseJsonParse {
    // The scene the request was made for.
    public SceneImpl adScene;
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    /**
     * AdRequestModel.getPosId reads this field as the request's position id.
     */
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
}
