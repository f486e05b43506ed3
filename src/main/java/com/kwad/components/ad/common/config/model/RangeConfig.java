/*
 * Holds only the nested RangeModel, a pair of int bounds named min and max.
 */
package com.kwad.components.ad.common.config.model;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class RangeConfig extends BaseJsonParse {

    public static class RangeModel extends BaseJsonParse {
        public int min;
        public int max;
    }
}
