/*
 * Checks that WxLoginCallback reports a failed login to the PayView as a single null member info.
 * One test applies a bare WxLoginResponse, the case the test name calls an answer without an open
 * id. The other dispatches a 500 ApiError. The helper builds a WxLoginPresenter on a running
 * Robolectric activity, with a view that only records the arguments of onVipInfoLoaded.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.bean.WxLoginResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxLoginCallbackTest {

    @Test
    public void answerWithoutOpenIdFailsTheLogin() {
        List<UserInfo.VipInfo> loaded = new ArrayList<>();
        new WxLoginCallback(presenterLoadingInto(loaded)).apply(new WxLoginResponse());

        assertEquals(1, loaded.size());
        // Failure shows up as exactly one onVipInfoLoaded call, and its argument is null.
        assertNull(loaded.get(0));
    }

    @Test
    public void failedRequestFailsTheLogin() {
        List<UserInfo.VipInfo> loaded = new ArrayList<>();
        new WxLoginCallback(presenterLoadingInto(loaded)).dispatch(new ApiError(500, "server error"));

        assertEquals(1, loaded.size());
        assertNull(loaded.get(0));
    }

    /** A presenter on a running activity whose loaded member info goes into {@code loaded}. */
    private static WxLoginPresenter presenterLoadingInto(List<UserInfo.VipInfo> loaded) {
        // A fully set-up activity, because the view's getActivity hands it to the presenter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new WxLoginPresenter(new PayView() {
            public Activity getActivity() { return activity; }
            public void hideLoading() { }
            public void showLoading(boolean show) { }
            public void onVipInfoLoaded(UserInfo.VipInfo vipInfo) { loaded.add(vipInfo); }
            public void onPayResult(String code, String message, boolean success) { }
            public void onVipUpgraded(UserInfo.VipInfo vipInfo) { }
            public void onVipExpired(UserInfo.VipInfo vipInfo) { }
        });
    }
}
