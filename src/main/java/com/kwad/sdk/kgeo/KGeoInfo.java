/*
 * Holds a latitude and a longitude with integer range and rate fields.
 */
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class KGeoInfo extends BaseJsonParse {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
