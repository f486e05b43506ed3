/*
 * Holds one product's display data. Prices, volume and rating are kept as text, coupons as a list
 * of CouponInfo and flash-sale stock as a SpikeInfo, all filled through BaseJsonParse.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

public class AdProductInfo extends BaseJsonParse {
    public String icon;
    public String name;
    public String price;
    public String originPrice;
    public List<CouponInfo> couponList;
    public String volume;
    public String rating;
    public AdProductInfo.SpikeInfo seckillInfo;

    /**
     * The field that holds this is named seckillInfo, not spikeInfo.
     */
    public static class SpikeInfo extends BaseJsonParse {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
}
