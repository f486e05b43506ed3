/*
 * Checks two parts of startup. A returning user whose channel has ads closed goes from the splash
 * straight to MainActivity through SplashActivity.goNext, and the splash finishes. The manifest
 * must make WidgetApplication the process application, already stored in AppInitializer, and
 * SplashActivity the one launcher activity match.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dl.niuniu.small.widget.bean.ServerCommonConfig;

import java.util.ArrayList;
import java.util.Collections;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dl.niuniu.small.widget.WidgetApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // Puts false into the preference under the key StringDecoder gives, so the run counts as a
        // returning user rather than a first launch.
        AppHelper.putBooleanPref(StringDecoder.decode(""), false);
        // the server config closes ads for this channel, so the splash shows no ad and goes on at once
        ServerCommonConfig config = new ServerCommonConfig();
        // The close list holds exactly this build's own channel value, whatever that is, so ads
        // count as closed for it. The list is wrapped in an ArrayList so that it can be changed.
        config.setAdCloseChannelList(new ArrayList<>(Collections.singletonList(AppInitializer.Holder.INSTANCE.channel)));
        AdConfig.config = config;

        // get() without setup() builds the activity object but never runs onCreate.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // goNext is static and takes the activity it moves on from.
        SplashActivity.goNext(splash);

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }


    @Test
    public void theLauncherStartsTheApplicationAndTheSplash() {
        // the manifest's Application hands itself to AppInitializer; the launcher intent opens the splash
        assertTrue(RuntimeEnvironment.getApplication() instanceof WidgetApplication);
        // The holder must already hold this exact instance, filled while the application started,
        // before the test sets anything.
        assertSame(RuntimeEnvironment.getApplication(), AppInitializer.Holder.INSTANCE.application);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is checked, so SplashActivity must come first among the app's
        // launcher activities.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);
    }
}
