/*
 * Holds one coupon's display texts, all as strings, including fetch start and end times;
 * AdProductInfo keeps a list of them.
 */
package com.kwad.sdk.core.response.model;

public class CouponInfo extends BaseJsonParse {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
    public String startFetchTime;
    public String endFetchTime;
}
