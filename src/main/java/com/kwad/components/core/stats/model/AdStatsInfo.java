/*
 * JSON model of two string values and three long values for ad statistics.
 */
package com.kwad.components.core.stats.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class AdStatsInfo extends BaseJsonParse {
    public String stringOne;
    public long longOne;
    public long longTwo;
    public long longThree;
    public String stringTwo;
}
