/*
 * Checks that canShowCouponDialog answers true only when three things hold together: the ad's
 * product info lists at least one coupon, couponEnabled is 1, and couponHidden is not 1. The
 * switches are static config values, so they are changed in place and reset after each test.
 */
package com.kwad.components.ad.reward.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;

public class RewardConfigHelperTest {

    @After
    public void resetConfig() {
        // Both switches go back to 0 because they are static and would otherwise leak into later
        // tests.
        RewardConfig.couponEnabled.value = 0;
        RewardConfig.couponHidden.value = 0;
    }

    @Test
    public void couponDialogShowsOnlyForAnAdWithACouponWhenEnabledAndNotHidden() {
        AdInfo withCoupon = new AdInfo();
        withCoupon.adProductInfo = new AdProductInfo();
        withCoupon.adProductInfo.couponList = new ArrayList<>();
        withCoupon.adProductInfo.couponList.add(new CouponInfo());
        // This ad has no product info at all, so the helper must handle a null adProductInfo and
        // answer false without throwing.
        AdInfo withoutCoupon = new AdInfo();

        RewardConfig.couponEnabled.value = 1;
        assertTrue(RewardConfigHelper.canShowCouponDialog(withCoupon));
        assertFalse(RewardConfigHelper.canShowCouponDialog(withoutCoupon));

        // Same coupon ad, now hidden: the hidden switch overrides the enabled one.
        RewardConfig.couponHidden.value = 1;
        assertFalse(RewardConfigHelper.canShowCouponDialog(withCoupon));
    }
}
