/*
 * A JSON model that carries only two integer type ids and no logic.
 */
package com.kwad.sdk.contentalliance.coupon.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class ActivityInfo extends BaseJsonParse {
    public int actTypeId;
    public int sceneTypeId;
}
