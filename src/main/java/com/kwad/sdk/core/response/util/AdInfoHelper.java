package com.kwad.sdk.core.response.util;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;

public final class AdInfoHelper {

    @Nullable
    public static AdProductInfo getProductInfo(@Nullable AdInfo adInfo) {
        return adInfo == null ? null : adInfo.adProductInfo;
    }

    // An ad carries a coupon when its product info lists at least one.
    public static boolean hasCoupon(@Nullable AdInfo adInfo) {
        AdProductInfo productInfo = getProductInfo(adInfo);
        return productInfo != null && productInfo.couponList != null && !productInfo.couponList.isEmpty();
    }
}
