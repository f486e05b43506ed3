/*
 * Exercises PayGuideActivity on Robolectric: price display and plan switching, paying while signed
 * out, paying while signed in without WeChat, and giving the music volume back on leaving. setUp
 * fills the shared PaymentContext with prices, a result handler, a callback and no user, and
 * builds a ServerConfigInfo with the same prices. openGuide starts the activity and passes that
 * config to onConfigLoaded. The two paying tests click contentDescText, then check that no pay
 * request is still marked as running and that the VIP type is still 0.
 */
package com.sdk.globals.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;

import app.widget.core.AppInitializer;
import app.widget.core.KsAdConfig;
import app.widget.core.CommonUtils;
import app.widget.core.PaymentConfigPresenter;
import app.widget.core.PaymentContext;
import app.widget.core.PaymentFlowKt;
import app.widget.core.PaymentReporter;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.PriceConfig;
import com.sdk.globals.payment.bean.ServerConfigInfo;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayGuideActivityTest {

    private Application app;
    private ServerConfigInfo serverConfig;

    // The payment module set up as AppInitializer sets it up; its server config address is hidden, so the
    // config the presenter would hand over is handed over here.
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        PaymentContext payment = PaymentContext.InstanceHolder.INSTANCE;
        payment.config = new PaymentConfig.Builder().build();
        // Of these prices the tests read 98, shown by the lifetime view, and 68, shown by the
        // yearly view.
        payment.config.setPriceConfig(new PriceConfig(98f, 198f, 68f, 128f, 18f, 30f, 0f));
        payment.application = app;
        payment.payResultHandler = new KsAdConfig();
        payment.payCallback = new PaymentReporter();
        // Signed out by default; the WeChat test sets a user before opening the guide.
        payment.userInfo = null;
        // Points the payment helpers' preferences at a file of the test app.
        CommonUtils.prefs = app.getSharedPreferences("payment", 0);
        serverConfig = new ServerConfigInfo();
        // This is the same PriceConfig instance, so the activity shows the prices set above.
        serverConfig.setPriceConfig(payment.config.getPriceConfig());
    }

    private PayGuideActivity openGuide() {
        PayGuideActivity activity = Robolectric.buildActivity(PayGuideActivity.class,
                new Intent(app, PayGuideActivity.class)).setup().get();
        // Confirms the activity made its config presenter; the config that presenter would deliver
        // is then passed in directly.
        assertTrue(activity.presenter instanceof PaymentConfigPresenter);
        activity.onConfigLoaded(serverConfig);
        return activity;
    }

    @Test
    public void showsTheLifetimeAndYearlyPricesAndSwitchesPlan() {
        PayGuideActivity activity = openGuide();

        // The float 98f turns into the text 98.0.
        assertEquals("98.0", activity.constPriceView.priceTv.getText().toString());
        assertEquals("68.0", activity.yearPriceView.priceTv.getText().toString());
        // Plan 1 is selected at first; clicking the yearly view switches to plan 2.
        assertEquals(1, activity.selectedPlan);

        activity.yearPriceView.performClick();
        assertEquals(2, activity.selectedPlan);
    }

    @Test
    public void payingSignedOutAsksToSignInAndLeavesVipOff() {
        PayGuideActivity activity = openGuide();

        // With no user, the pay path opens LoginActivity, which the shadow records as the next
        // started activity.
        activity.contentDescText.performClick();

        assertFalse(activity.payRequesting);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PaymentFlowKt.getVipType());
    }

    @Test
    public void payingWithoutWeChatFailsAndLeavesVipOff() {
        UserInfo user = new UserInfo();
        user.setUserId("u1");
        // Set before openGuide, so the activity opens with a signed-in user.
        PaymentContext.InstanceHolder.INSTANCE.userInfo = user;
        PayGuideActivity activity = openGuide();

        try {
            activity.contentDescText.performClick();
            // Reached only if the click returns normally.
            fail();
        } catch (StringIndexOutOfBoundsException e) {
            // the failure tip stops on its hidden colour (Color.parseColor of a hidden value)
            assertEquals("handlePayError", findFrame(e));
        }

        // The request flag is cleared even though the error path threw.
        assertFalse(activity.payRequesting);
        assertEquals(0, PaymentFlowKt.getVipType());
    }

    @Test
    public void leavingTheGuideGivesTheMusicVolumeBack() {
        // the audio service as a device hands it over under its (hidden) name
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(app).setSystemService("", audio);
        // The volume starts at 10; opening the guide lowers it to 5, and the pause after finish
        // restores 10.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        ActivityController<PayGuideActivity> controller = Robolectric.buildActivity(PayGuideActivity.class,
                new Intent(app, PayGuideActivity.class)).setup();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // finish() comes before pause(), so the pause is the one of an activity that is leaving.
        controller.get().finish();
        controller.pause();

        assertEquals(10, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Returns the method name of the first stack frame in PayGuideActivity, or null if there is
     * none. This tells which activity method the exception passed through.
     */
    private static String findFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(PayGuideActivity.class.getName())) {
                return frame.getMethodName();
            }
        }
        return null;
    }
}
