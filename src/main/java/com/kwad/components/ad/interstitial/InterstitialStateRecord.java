/*
 * Holds only the nested InterstitialState: a time and a count.
 */
package com.kwad.components.ad.interstitial;

import com.kwad.sdk.core.response.model.BaseJsonParse;

public class InterstitialStateRecord extends BaseJsonParse {

    public static class InterstitialState extends BaseJsonParse {
        public long time;
        public int count;
    }
}
