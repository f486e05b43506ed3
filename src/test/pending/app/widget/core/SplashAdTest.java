/*
 * Checks that a splash slot whose one ad source gives no ad ends with onAdDismiss alone and leaves
 * the container empty. The test first points the app-wide statics (application, throttle context,
 * context holder and ad SDK registry) at the test Application. It then builds an AdSlotConfig with
 * one enabled slot holding one source and caches it in AdConfigManager. preloadAds is expected to
 * leave the SDK initializer ready before the load. The main looper is idled so that posted
 * callbacks run before the checks.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Test
    public void splashSlotWithNoFillFromItsSourceHandsOnToTheNextStep() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.Holder.INSTANCE.application = app;
        AdErrorThrottle.context = app;
        AppContextHolder2.init(app);
        AdSdkRegistry.register(new AdSdkImpl());

        // the ad config names one source for the splash slot: the GDT splash, and the Pangle app id
        AdSlotConfig.AdConfigListener source = new AdSlotConfig.AdConfigListener();
        source.name = AdType.detachTime.mName;
        source.adUnitId = "1";
        source.dailyLimit = 5;
        source.hitLimit = 5;
        AdSlotConfig.AdStrategy strategy = new AdSlotConfig.AdStrategy();
        strategy.slotId = StringDecoder.decode("");
        strategy.isSlotEnable = true;
        // Wrapped in a new ArrayList because Collections.singletonList throws
        // UnsupportedOperationException on any change, so the config holds lists that can be
        // changed; the same goes for mSlotInfoList.
        strategy.mSequenceFlow = new ArrayList<>(Collections.singletonList(source));
        AdSlotConfig config = new AdSlotConfig();
        config.version = "1";
        config.mSlotInfoList = new ArrayList<>(Collections.singletonList(strategy));
        config.mConfigMap = new HashMap<>();
        config.mConfigMap.put(StringDecoder.decode(""), "app");
        AdConfigManager.cachedConfig = config;
        AdConfigManager.preloadAds(config, "");
        assertTrue(AdSdkInitializer.getInstance().sdkReady);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        final ArrayList<String> events = new ArrayList<>();
        new SplashAd().loadSplashAd(activity, StringDecoder.decode(""), "", container, new SplashCallback() {
            @Override
            public void onAdLoaded(AdResult result) {
                events.add("loaded");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdDismiss() {
                events.add("dismiss");
            }

            @Override
            public void onError(String reason) {
                events.add("error");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one event: no loaded, clicked or error callback, so dismiss alone is what hands
        // on to the next step.
        assertEquals(Collections.singletonList("dismiss"), events);
        assertEquals(0, container.getChildCount());
    }
}
