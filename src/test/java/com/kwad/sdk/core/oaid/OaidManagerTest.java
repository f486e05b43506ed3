/*
 * Checks that OaidManager.getOaid returns the OAID given by a DeviceInfoDelegate installed on
 * DeviceInfoManager.
 */
package com.kwad.sdk.core.oaid;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.devinfo.DeviceInfoDelegate;
import com.kwad.sdk.devinfo.DeviceInfoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OaidManagerTest {

    @After
    public void tearDown() {
        // The delegate is set statically, so it is removed after each test to stop the proxy
        // answering for other tests.
        DeviceInfoManager.setDelegate(null);
    }

    // When the host app answers device facts itself, its OAID is the one given.
    @Test
    public void hostOaidWins() {
        // A dynamic proxy implements the delegate with one answer: getOaid returns a fixed string,
        // and every other method returns null.
        DeviceInfoManager.setDelegate((DeviceInfoDelegate) Proxy.newProxyInstance(
                DeviceInfoDelegate.class.getClassLoader(), new Class<?>[]{DeviceInfoDelegate.class},
                (proxy, method, args) -> "getOaid".equals(method.getName()) ? "host-oaid" : null));

        assertEquals("host-oaid", OaidManager.getOaid(RuntimeEnvironment.getApplication()));
    }
}
