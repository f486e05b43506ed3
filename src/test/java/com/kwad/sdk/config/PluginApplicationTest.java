/*
 * Checks that a PluginApplication built from the host application and a PluginActivityContext
 * reports that plugin context as its base context.
 */
package com.kwad.sdk.config;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PluginApplicationTest {

    // Where the base context cannot be injected by field, the plugin context is attached as the base.
    @Test
    public void pluginContextBecomesTheBase() {
        Application host = RuntimeEnvironment.getApplication();
        // The plugin context wraps the host application together with the PluginEnvironment
        // singleton.
        PluginActivityContext pluginContext = new PluginActivityContext(host, PluginEnvironment.getInstance());

        PluginApplication application = new PluginApplication(host, pluginContext);

        assertSame(pluginContext, application.getBaseContext());
    }
}
