/*
 * Checks where the VIP guide sends a user. A user without VIP sees the guide video, and the guide
 * button opens PayActivity2. A VIP user goes straight to MainActivity and the guide finishes.
 * setUp gives each test a fresh guide with its three views set by hand and no user info, and the
 * VIP test adds a user before calling showGuide.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;
import com.sdk.globals.payment.bean.UserInfo;
import com.sdk.globals.payment.ui.PayActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.core.AdConfig;
import app.widget.core.PaymentContext;

@RunWith(RobolectricTestRunner.class)
public class VoiceVipGuideActivityTest {

    // The guide is not created here: its initData parses a hidden status-bar colour (Color.parseColor("")
    // throws on this host). The test gives it its views and takes the step its last guide picture takes.
    private VoiceVipGuideActivity guide;

    @Before
    public void setUp() {
        // No user info means the guide treats the user as having no VIP.
        PaymentContext.InstanceHolder.INSTANCE.application = RuntimeEnvironment.getApplication();
        PaymentContext.InstanceHolder.INSTANCE.userInfo = null;
        AdConfig.config = new ServerCommonConfig(); // VIP on sale, the guide page asked for
        // get() leaves onCreate unrun, so the view fields would stay null without the three
        // assignments below.
        guide = Robolectric.buildActivity(VoiceVipGuideActivity.class).get();
        guide.guideBgView = new ImageView(guide);
        guide.guideButton = new TextView(guide);
        guide.videoView = new VideoView(guide);
    }

    @Test
    public void userWithoutVipSeesTheGuideVideoAndItsNextStepOpensThePayPage() {
        guide.showGuide();

        // The background image being gone is how the test sees that the video is shown instead.
        assertEquals(View.GONE, guide.guideBgView.getVisibility());
        guide.guideButton.performClick();
        assertEquals(PayActivity2.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipUserSkipsTheGuideForTheMainScreen() {
        UserInfo user = new UserInfo();
        user.vipInfo = new UserInfo.VipInfo();
        // A user with vipInfo present and vipType 1 is the case showGuide skips the guide for.
        user.vipInfo.vipType = 1;
        PaymentContext.InstanceHolder.INSTANCE.userInfo = user;

        guide.showGuide();

        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
