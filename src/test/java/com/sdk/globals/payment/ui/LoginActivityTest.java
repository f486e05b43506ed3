/*
 * Drives the sign-in flow under Robolectric. The test sets every PaymentContext field the flow
 * reads, because the singleton and its preferences outlive each test in the same JVM.
 * PaymentFlowKt.requireLogin asks for LoginActivity; the test reads the recorded intent, builds
 * the activity from it, then presses the guest button. The guest sign-in is expected to fail: a
 * toast appears, the activity stays open, no user is stored and the VIP type stays 0.
 */
package com.sdk.globals.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.widget.core.PrefsStore;
import app.widget.core.AppInitializer;
import app.widget.core.GuestLoginTipDialog;
import app.widget.core.KsAdConfig;
import app.widget.core.CommonUtils;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentReporter;
import app.widget.core.WxLoginPresenter;

import com.sdk.globals.payment.bean.PaymentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signInPageOpensAndGuestSignInWithoutServerFailsLeavingUserNotVip() {
        // The payment module as AppInitializer sets it up (its server addresses stay hidden).
        Application app = RuntimeEnvironment.getApplication();
        // AppInitializer's holder must point at the test application before any payment code looks
        // up a context.
        AppInitializer.Holder.INSTANCE.application = app;
        PaymentContext payment = PaymentContext.InstanceHolder.INSTANCE;
        payment.config = new PaymentConfig.Builder().build();
        payment.application = app;
        payment.payResultHandler = new KsAdConfig();
        payment.payCallback = new PaymentReporter();
        // Cleared so the flow starts signed out, whatever an earlier test left in the singleton.
        payment.userInfo = null;
        CommonUtils.prefs = app.getSharedPreferences("payment", 0);
        // PrefsStore opens its file once per JVM; earlier tests leave values under the shared hidden key
        PrefsStore.getPrefs().edit().clear().commit();

        // Under Robolectric, starting an activity only records the intent; getNextStartedActivity
        // takes it back, so the activity must be built from it by hand.
        PaymentFlowKt.requireLogin();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the layouts and the tip dialog exist before
        // the checks below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();

        assertTrue(activity.presenter instanceof WxLoginPresenter);
        assertEquals(View.VISIBLE, activity.accountLoginLayout.getVisibility());
        assertEquals(View.GONE, activity.thirdLoginLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.registerButton.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuestLoginTipDialog);

        // The agreement box is ticked before the guest click. The click's work is posted to the
        // main looper, which Robolectric runs only when the looper is idled.
        activity.agreeBox.setChecked(true);
        activity.guestButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A toast is the only sign of failure checked; the activity stays open and neither a user
        // nor a VIP type is stored.
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(PaymentFlowKt.getCurrentUser());
        assertEquals(0, PaymentFlowKt.getVipType());
    }
}
