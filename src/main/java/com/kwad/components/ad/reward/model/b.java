/*
 * A BaseJsonParse subclass adding two public fields, the long jE and the int jF.
 */
package com.kwad.components.ad.reward.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class b extends BaseJsonParse {
    public long jE;
    public int jF;
}
