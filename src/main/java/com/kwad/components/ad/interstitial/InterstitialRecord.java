/*
 * Holds two nested models: a config with a time and first and second counts, and an info with a
 * time and a count.
 */
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class InterstitialRecord extends BaseJsonParse {

    public static class InterstitialConfig extends BaseJsonParse {
        public long time;
        public int firstCount;
        public int secondCount;
    }

    public static class InterstitialInfo extends BaseJsonParse {
        public long time;
        public int count;
    }
}
