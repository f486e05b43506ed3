/*
 * Opens LoginActivity with no signed-in user and the payment singletons set by hand, and checks
 * that it shows a GuestLoginTipDialog. The test then confirms the tip the way the privacy consent
 * would. It expects the tip closed, a toast shown and still no current user.
 */
package app.widget.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.ui.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestLoginTipFlowTest {

    @After
    public void clearSharedPrefs() {
        // PrefsStore's file lives for the JVM; the guest sign-in leaves a text under its shared hidden key
        PrefsStore.getPrefs().edit().clear().commit();
    }

    @Test
    public void consentToGuestTipSignsInAsGuestThroughPageAndClosesTip() {
        Application app = RuntimeEnvironment.getApplication();
        // These are process-wide holders. Setting them before the activity is built gives it an
        // application, a config and callbacks, and a null userInfo leaves no user signed in.
        AppInitializer.Holder.INSTANCE.application = app;
        PaymentContext payment = PaymentContext.InstanceHolder.INSTANCE;
        payment.config = new PaymentConfig.Builder().build();
        payment.application = app;
        payment.payResultHandler = new KsAdConfig();
        payment.payCallback = new PaymentReporter();
        payment.userInfo = null;
        CommonUtils.prefs = app.getSharedPreferences("payment", 0);
        // Cleared before the run as well as after, so text left by an earlier test cannot change
        // what the activity shows.
        PrefsStore.getPrefs().edit().clear().commit();

        // setup takes the activity through its start-up lifecycle, after which the dialog it
        // opened is the latest one.
        Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof GuestLoginTipDialog);

        // The tip's sure button asks privacy consent first (PrivacyTipsDialog, whose colours are hidden
        // strings, so it cannot be built here); consenting answers the DismissListener it was given.
        new DismissListener((GuestLoginTipDialog) tip).onConfirm();
        // Runs work the confirm posted to the main looper before the dialog and toast are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tip.isShowing());
        // the guest sign-in went to the presenter; with no server it fails with a toast
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(PaymentFlowKt.getCurrentUser());
    }
}
