/*
 * Loads a splash ad with a main slot and a fallback slot while no ad config exists. It checks that
 * the callback sees one dismiss, no load and no error, and that nothing is added to the container.
 * Running out of ads therefore ends the splash wait through onAdDismiss, exactly once.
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

    @Test
    public void splashSlotAndItsFallbackGivingNoAdEndTheSplashWaitOnce() {
        // the app registers its ad SDK component at start; no ad config has been fetched on this host
        AdSdkRegistry.register(new AdSdkImpl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // One counter per callback, so a repeated call shows up as a count above 1.
        final int[] outcome = new int[3]; // loaded, dismissed, errors

        new SplashAd().loadSplashAd(activity, "splash", "splash-fallback", container, new SplashCallback() {
            @Override
            public void onAdLoaded(AdResult result) {
                outcome[0]++;
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismiss() {
                outcome[1]++;
            }

            @Override
            public void onError(String reason) {
                outcome[2]++;
            }
        });

        assertEquals(0, outcome[0]);
        assertEquals(1, outcome[1]);
        assertEquals(0, outcome[2]);
        // No ad view was attached.
        assertEquals(0, container.getChildCount());
    }
}
