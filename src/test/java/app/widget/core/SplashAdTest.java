/*
 * Loads a splash ad with a SplashCallback that records how it was called, and checks what happens
 * when no ad can be served. Both tests register an AdSdkImpl first, build a running activity
 * through Robolectric, and expect exactly one dismissal and no load. The first test also expects
 * no error and an untouched container. The second test first raises a secure counter 21 times.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /** The splash page as the loader sees it: how often it was told of a loaded ad, a dismissal, an error. */
    static class Outcome extends SplashCallback {
        /**
         * Bumped only by the overrides below; a click is not recorded.
         */
        int loaded;
        int dismissed;
        int errors;

        @Override
        public void onAdLoaded(AdResult result) {
            loaded++;
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdDismiss() {
            dismissed++;
        }

        @Override
        public void onError(String reason) {
            errors++;
        }
    }

    @Test
    public void splashSlotAndItsFallbackGivingNoAdEndTheSplashWaitOnce() {
        // the app registers its ad SDK component at start; no ad config has been fetched on this host
        AdSdkRegistry.register(new AdSdkImpl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Outcome outcome = new Outcome();

        new SplashAd().loadSplashAd(activity, "splash", "splash-fallback", container, outcome);

        assertEquals(0, outcome.loaded);
        assertEquals(1, outcome.dismissed);
        assertEquals(0, outcome.errors);
        // No child view means nothing was attached to the container the ad would have been shown
        // in.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aSplashOverTodaysRequestLimitEndsTheSplashWait() {
        AdSdkRegistry.register(new AdSdkImpl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int i = 0; i < 21; i++) {
            // The test relies on 21 increments putting the count over the request limit that
            // loadSplashAd checks.
            AppHelper.incrementSecureCounter(StringDecoder.decode(""));
        }
        Outcome outcome = new Outcome();

        new SplashAd().loadSplashAd(activity, "splash", "", new FrameLayout(activity), outcome);

        assertEquals(1, outcome.dismissed);
        assertEquals(0, outcome.loaded);
    }
}
