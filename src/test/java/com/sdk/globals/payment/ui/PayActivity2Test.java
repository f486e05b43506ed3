/*
 * Tests the plans page PayActivity2. setUp wires PaymentContext by hand before each test, with a
 * seven-value PriceConfig, because the singleton persists between tests. openPayPage starts the
 * page through PayActivity2.launch, checks the recorded intent and builds the activity from it, so
 * every test begins on a resumed page. The tests cover the page opening with three visible prices
 * and plan index 1 selected. They also cover paying while signed out, which must open
 * LoginActivity, and a user with VIP type 2 choosing plan index 2, which must start no payment.
 */
package com.sdk.globals.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.widget.core.AppInitializer;
import app.widget.core.KsAdConfig;
import app.widget.core.CommonUtils;
import app.widget.core.PaymentConfigPresenter;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentReporter;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayActivity2Test {

    private Application app;

    // The payment module set up as AppInitializer sets it up (its server config address stays hidden: none is loaded).
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        PaymentContext payment = PaymentContext.InstanceHolder.INSTANCE;
        payment.config = new PaymentConfig.Builder().build();
        // The page needs prices to show; the seven floats follow the order of PriceConfig's
        // constructor.
        payment.config.setPriceConfig(new PriceConfig(98f, 198f, 68f, 128f, 18f, 30f, 0f));
        payment.application = app;
        payment.payResultHandler = new KsAdConfig();
        payment.payCallback = new PaymentReporter();
        // Tests start signed out; yearlyVipCannotBuyTheYearlyPlanAgain sets its own user after
        // this.
        payment.userInfo = null;
        CommonUtils.prefs = app.getSharedPreferences("payment", 0);
    }

    private PayActivity2 openPayPage() {
        // Robolectric only records the launch, so the intent is read back and checked to name
        // PayActivity2 before the activity is built from it.
        PayActivity2.launch(app, "");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PayActivity2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayActivity2.class, intent).setup().get();
    }

    @Test
    public void launchOpensThePlansPage() {
        PayActivity2 activity = openPayPage();

        assertTrue(activity.presenter instanceof PaymentConfigPresenter);
        assertEquals(View.VISIBLE, activity.priceView1.getVisibility());
        assertEquals(View.VISIBLE, activity.priceView2.getVisibility());
        assertEquals(View.VISIBLE, activity.priceView3.getVisibility());
        assertNotNull(activity.openBtnTop);
        // Index 1 is the plan selected when the page opens.
        assertEquals(1, activity.selectedPriceIndex);
    }

    @Test
    public void payingSignedOutAsksToSignInAndLeavesVipOff() {
        PayActivity2 activity = openPayPage();

        // With no user, the click must neither set payInProgress nor start a payment; it starts
        // LoginActivity instead.
        activity.openBtnTop.performClick();

        assertFalse(activity.payInProgress);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PaymentFlowKt.getVipType());
    }

    @Test
    public void yearlyVipCannotBuyTheYearlyPlanAgain() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.getVipInfo().setVipType(2);
        // Set on the singleton before the page opens, so the page sees VIP type 2 from the start.
        PaymentContext.InstanceHolder.INSTANCE.userInfo = user;
        PayActivity2 activity = openPayPage();
        // The selection is changed through the field, not by tapping a price view.
        activity.selectedPriceIndex = 2;

        activity.openBtnBottom.performClick();

        assertFalse(activity.payInProgress);
        // No payment begins, and the VIP type stays at 2.
        assertEquals(2, PaymentFlowKt.getVipType());
    }
}
