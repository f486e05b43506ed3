/*
 * Wraps a splash ad that has an empty id in SplashAdBridge and calls it with the destroy code. It
 * then checks that the destroyed query changes from false to true and that the bridge's callback
 * field is cleared.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GDT splash bridge answers "destroyed?" (40012) by whether its ad was let go by destroy (40011). */
@RunWith(RobolectricTestRunner.class)
public class SplashAdBridgeTest {

    @Test
    public void destroyLetsTheAdAndItsHolderGo() {
        SplashAD ad = new SplashAD(RuntimeEnvironment.getApplication(), "", null);
        SplashAdBridge bridge = new SplashAdBridge(ad, new SplashAdHolder());
        assertEquals(Boolean.FALSE, bridge.call(40012, null, Boolean.class));

        // The return type is Void because the destroy call yields nothing.
        bridge.call(40011, null, Void.class);

        assertEquals(Boolean.TRUE, bridge.call(40012, null, Boolean.class));
        assertNull(bridge.callback);
    }
}
