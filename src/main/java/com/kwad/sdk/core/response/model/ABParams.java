/*
 * Reached from AdInfo.AdBaseInfo.mABParams; drawActionBarTimes is a String while the other four
 * are ints.
 */
package com.kwad.sdk.core.response.model;

public class ABParams extends BaseJsonParse {
    public int videoBlackAreaClick;
    public int videoBlackAreaNewStyle;
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
}
