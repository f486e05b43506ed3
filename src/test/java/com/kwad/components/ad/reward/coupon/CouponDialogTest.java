/*
 * Builds a CouponDialog on the application context and binds it to page data wrapping a template
 * with one ad and one coupon. It then checks that the coupon's title, value and action words reach
 * the dialog's views. It also checks that clicking the action button calls only the listener's
 * action callback.
 */
package com.kwad.components.ad.reward.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.components.ad.reward.n.PageData;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {

    @Test
    public void showsTheAdsFirstCouponAndPassesTheActionClickOn() {
        CouponInfo coupon = new CouponInfo();
        coupon.displayTitle = "Shop coupon";
        coupon.displayValue = "50";
        coupon.displayActionWords = "Take it";
        AdInfo adInfo = new AdInfo();
        adInfo.adProductInfo = new AdProductInfo();
        // One ad holding one coupon; all three displayed texts must come from this coupon.
        adInfo.adProductInfo.couponList = Collections.singletonList(coupon);
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = Collections.singletonList(adInfo);
        final List<String> heard = new ArrayList<>();

        Context context = RuntimeEnvironment.getApplication();
        // The dialog is built with two null arguments and never shown; its views are read directly
        // after onBind.
        CouponDialog dialog = new CouponDialog(context, null, null);
        dialog.setListener(new CouponDialog.Listener() {
            @Override
            public void onActionClicked() {
                heard.add("action");
            }

            @Override
            public void onDismissed() {
                heard.add("dismissed");
            }
        });
        dialog.onBind(new PageData(adTemplate));

        assertEquals("Shop coupon", dialog.titleView.getText().toString());
        // The check allows other text before the value and only requires the content to end with
        // "50".
        assertTrue(dialog.contentView.getText().toString().endsWith("50"));
        assertEquals("Take it", dialog.actionButton.getText().toString());
        dialog.actionButton.performClick();
        // The list must hold only "action", so a click on the action button must not also report a
        // dismissal.
        assertEquals(Collections.singletonList("action"), heard);
    }
}
