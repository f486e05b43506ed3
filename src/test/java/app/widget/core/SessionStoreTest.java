/*
 * Checks SessionStore.load against the payment preferences of the Robolectric application. It
 * returns null while nothing is stored, and for user u1 it returns a VIP info whose type reads 0.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sdk.globals.payment.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void userSavedWithoutVipInfoComesBackAsNonVip() {
        // Points the shared preference handle at a fresh test store before any load runs.
        CommonUtils.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("payment", 0);
        assertNull(SessionStore.load());

        UserInfo user = new UserInfo();
        user.setUserId("u1");
        user.getVipInfo();

        UserInfo loaded = SessionStore.load();
        assertEquals("u1", loaded.getUserId());
        assertEquals(0, loaded.getVipInfo().getVipType());
    }
}
