/*
 * Three counters carried as a JSON model through BaseJsonParse.
 */
package com.kwad.sdk.utils.stats;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class UnitStats extends BaseJsonParse {
    public int firstCount;
    public int secondCount;
    public int thirdCount;
}
