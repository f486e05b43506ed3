/*
 * Checks that StackCheckManager reports a request only while a class named in disableClassNames is
 * present, with this test class listed in immediateClassNames. The extra config is static, so each
 * test sets it before init and clears it afterwards.
 */
package com.kwad.components.core.guard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.internal.api.SceneImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StackCheckManagerTest {

    @After
    public void clearConfig() {
        SdkConfig.extraConfig.value = null;
    }

    /**
     * Puts the given class in disableClassNames and this test class in immediateClassNames, since
     * checkAndReport is called from inside this class.
     */
    private static ExtraConfigItem.Config configSwitchedOnBy(String className) {
        ExtraConfigItem.Config config = new ExtraConfigItem.Config();
        config.disableClassNames.add(className);
        config.immediateClassNames.add(StackCheckManagerTest.class.getName());
        return config;
    }

    @Test
    public void aRequestMadeFromAConfiguredClassIsFoundOnceAConfiguredClassIsPresent() {
        // java.lang.String is always present, so this config switches the check on.
        SdkConfig.extraConfig.value = configSwitchedOnBy("java.lang.String");
        StackCheckManager manager = new StackCheckManager();
        // init runs only after the config is in place.
        manager.init();

        // Both tests pass the same scene and "3.3.66", so only the configured class differs
        // between them.
        assertTrue(manager.checkAndReport(new SceneImpl(), "3.3.66"));
    }

    @Test
    public void theCheckStaysOffWhileNoConfiguredClassIsPresent() {
        SdkConfig.extraConfig.value = configSwitchedOnBy("no.such.Injector");
        StackCheckManager manager = new StackCheckManager();
        manager.init();

        assertFalse(manager.checkAndReport(new SceneImpl(), "3.3.66"));
    }
}
