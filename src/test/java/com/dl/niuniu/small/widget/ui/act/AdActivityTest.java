/*
 * Runs the app's start sequence, then opens AdActivity. The page must ask for a splash ad, find
 * none, start MainActivity and finish. The request is counted through AppHelper's secure counter,
 * read before and after, so only the increase is checked. tearDown clears the process name and the
 * initialized flag the start sequence set, so later tests begin afresh.
 */
package com.dl.niuniu.small.widget.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.widget.core.AdConfig;
import app.widget.core.AppHelper;
import app.widget.core.AppInitializer;
import app.widget.core.AppUtils;
import app.widget.core.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    @After
    public void tearDown() {
        AppUtils.processName = null;
        AppInitializer.initialized = false;
    }

    @Test
    public void splashAdWithNoFillGoesOnToTheMainScreen() {
        // the user has agreed to the terms, so the app's start has run and registered its ad SDK parts
        // (the process name is read from a hidden /proc path; the app's main process bears the package name)
        AppUtils.processName = RuntimeEnvironment.getApplication().getPackageName();
        AppInitializer.enabled = true;
        // Runs only after the process name and enabled flag are set, since the start sequence
        // depends on them.
        AppInitializer.Holder.INSTANCE.start2();
        // Cleared so no ad config from an earlier test is in play.
        AdConfig.config = null;
        // Read before the page is built, so the check below counts only requests the page made.
        int requestsBefore = AppHelper.getSecureCounter(StringDecoder.decode(""));

        AdActivity activity = Robolectric.buildActivity(AdActivity.class).setup().get();

        // the splash slot was asked for through SplashAd; the stand-in SDK has no ad, so the page moves on
        assertTrue(AppHelper.getSecureCounter(StringDecoder.decode("")) > requestsBefore);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The splash page also finishes, so going back does not return to it.
        assertTrue(activity.isFinishing());
    }
}
