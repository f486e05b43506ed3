package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.widget.core.AdConfig;
import app.widget.core.AppHelper;
import app.widget.core.AppInitializer;
import app.widget.core.SplashAdListener;
import app.widget.core.SplashCountDownTimer;
import app.widget.core.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    // The splash is not created here: onCreate asks for the server config at a hidden URL, which is
    // empty on this host (OkHttp refuses it), and the first-launch PrivacyDialog parses a hidden colour.
    // So the test takes the step the splash takes once the ad is over or skipped.

    @Test
    public void returningUserWithAdsClosedGoesOnToTheMainScreen() {
        AppHelper.putBooleanPref(StringDecoder.decode(""), false);
        // the server config closes ads for this channel, so the splash shows no ad and goes on at once
        ServerCommonConfig config = new ServerCommonConfig();
        config.setAdCloseChannelList(new ArrayList<>(Collections.singletonList(AppInitializer.Holder.INSTANCE.channel)));
        AdConfig.config = config;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        SplashActivity.goNext(splash);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdThatFailsToLoadStopsTheWaitAndGoesOnToTheVipGuide() {
        // the user has agreed: the app starts its SDKs (ads among them) as the privacy dialog's confirm does
        AppInitializer.enabled = true;
        AppInitializer.Holder.INSTANCE.start2();
        AppHelper.putBooleanPref(StringDecoder.decode(""), false);
        // ads are closed for another channel only, so this one shows the splash ad
        ServerCommonConfig config = new ServerCommonConfig();
        config.setAdCloseChannelList(new ArrayList<>(Collections.singletonList("another-channel")));
        // today's native ads are used up, so going on preloads none (the preload asks a hidden service name for the screen width)
        config.nativeAdShowLimit = -1;
        AdConfig.config = config;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        splash.countDownTimer = new SplashCountDownTimer(splash, 7000L, 1000L).start();
        new SplashAdListener(splash).onError("no fill");

        assertNull(splash.countDownTimer);
        assertEquals(VoiceVipGuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
