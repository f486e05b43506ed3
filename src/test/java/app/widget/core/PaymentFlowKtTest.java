/*
 * Checks that PaymentFlowKt.startPay, run with no user stored in the payment context, ends in
 * onFail with code 300 and leaves PayHelper's dialog flag off. The test fills the singleton
 * PaymentContext's fields by hand and installs a package in Robolectric's package manager. It uses
 * a resumed activity as the host. Success is recorded as 0, so it would appear as a wrong list.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.sdk.globals.payment.bean.PaymentConfig;
import com.sdk.globals.payment.bean.TriggerPayParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentFlowKtTest {

    @Test
    public void payingWithNoUserStoredFailsToTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        PaymentContext payment = PaymentContext.InstanceHolder.INSTANCE;
        payment.application = app;
        payment.config = new PaymentConfig.Builder().build();
        payment.payResultHandler = new KsAdConfig();
        // The missing user is the case under test, and the other fields are set so the flow can
        // reach that check.
        payment.userInfo = null;
        // the pay app (its package name is hidden) is installed
        PackageInfo payApp = new PackageInfo();
        payApp.packageName = yq.a("");
        // From here on, Robolectric's package manager reports the package as installed, so an
        // installed-app check in the flow passes.
        shadowOf(app.getPackageManager()).installPackage(payApp);
        // setup resumes the activity, so startPay gets a live host activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> failures = new ArrayList<>();

        PaymentFlowKt.startPay(activity, new TriggerPayParams(1, "1", "98.0", false, "", "o1"), new PayCallback() {
            @Override
            public void onFail(int failCode, String msg) {
                failures.add(failCode);
            }

            @Override
            public void onSuccess(String transId, String outOrderId) {
                failures.add(0);
            }
        });

        // Exactly one callback is expected, the failure with 300. A success would add 0, and a
        // second callback would lengthen the list.
        assertEquals(Collections.singletonList(300), failures);
        assertFalse(PayHelper.dialogEnabled);
    }
}
