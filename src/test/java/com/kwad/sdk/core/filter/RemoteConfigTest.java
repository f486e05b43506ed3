/*
 * Checks that RemoteConfig, after refresh, refuses a device whose Build.MODEL is in the blocked
 * model list and records that in its allowed field, then allows the device again once the list no
 * longer names it.
 */
package com.kwad.sdk.core.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import app.widget.core.AppContext;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    private static RemoteConfig.ConfigData blockingModel(String model) {
        RemoteConfig.ConfigData config = new RemoteConfig.ConfigData();
        config.blockedModels = Collections.singletonList(model);
        // Empty key and brand lists leave the model list as the only rule.
        config.blockedKeys = new ArrayList<>();
        config.blockedBrands = new ArrayList<>();
        return config;
    }

    @Test
    public void deviceOfABlockedModelIsRefusedAndTheDecisionIsKept() {
        AppContext.context = RuntimeEnvironment.getApplication();

        RemoteConfig.setConfig(blockingModel(Build.MODEL));
        RemoteConfig.refresh();
        assertFalse(RemoteConfig.allowed);
        assertFalse(RemoteConfig.isAllowed());

        // Appending a suffix gives a model that cannot equal Build.MODEL.
        RemoteConfig.setConfig(blockingModel(Build.MODEL + "-other"));
        RemoteConfig.refresh();
        assertTrue(RemoteConfig.isAllowed());
    }
}
