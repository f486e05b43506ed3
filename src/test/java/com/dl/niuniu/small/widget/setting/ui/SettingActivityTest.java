/*
 * Opens SettingActivity and taps the unregister-account entry twice. With no user in
 * PaymentContext, no activity may start. With a UserInfo set, UnRegisterAccountActivity must
 * start. The user is kept in a process-wide holder, so the test clears it before and after to keep
 * other tests unaffected.
 */
package com.dl.niuniu.small.widget.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.widget.core.AppInitializer;
import app.widget.core.PaymentContext;

import com.dl.niuniu.small.R;
import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void unregisterPageOpensOnlyForTheStoredUser() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        // Cleared before the activity is built, so the page starts with nobody signed in.
        PaymentContext.InstanceHolder.INSTANCE.userInfo = null;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        // nobody signed in: the page stays where it is
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        // getNextStartedActivity gives null when nothing started since it was last read.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the signed-in user kept by PaymentContext is read back through PaymentFlowKt
        PaymentContext.InstanceHolder.INSTANCE.userInfo = new UserInfo();
        activity.findViewById(R.id.act_setting_unregister_account).performClick();
        // Reading the start also removes it from Robolectric's record.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnRegisterAccountActivity.class.getName(), next.getComponent().getClassName());
        // Reset because the holder outlives this test.
        PaymentContext.InstanceHolder.INSTANCE.userInfo = null;
    }
}
