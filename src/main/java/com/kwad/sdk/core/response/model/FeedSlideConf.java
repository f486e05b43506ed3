/*
 * Two public int bounds, both 0 until set; nothing keeps minRange at or below maxRange.
 */
package com.kwad.sdk.core.response.model;

public class FeedSlideConf extends BaseJsonParse {
    public int maxRange;
    public int minRange;
}
