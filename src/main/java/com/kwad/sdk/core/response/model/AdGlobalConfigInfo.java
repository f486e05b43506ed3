/*
 * Holds global ad settings as public fields of a BaseJsonParse model, with a nested model of flags
 * and counts for the scan-aggregation scene plus a video pre-cache config.
 */
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends BaseJsonParse {
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static class NeoScanAggregationSceneInfo extends BaseJsonParse {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
