/*
 * Checks that Solder routes a task submitted with the INSTALL action to its PluginUpdater, not its
 * Loader. Solder is built from a do-nothing loader, a recording installer, a single-thread
 * executor supplied through PluginConfig, and a PluginReporter. The test submits a FileTask and
 * blocks on the returned future before comparing what the installer received.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertSame;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginReporter;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.Loader;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.plugin.PluginUpdater;

import org.junit.Test;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SolderTest {

    // A task submitted for install goes to the installer, not the loader.
    @Test
    public void installSubmissionIsHandedToTheInstaller() throws Exception {
        // One-element array lets the anonymous installer report the task back to the test.
        final PluginTask[] installed = new PluginTask[1];
        Loader loader = new Loader() {
            @Override
            public Plugin2 getLoadedPlugin(String pluginId) {
                return null;
            }

            @Override
            public void loadPlugin(PluginTask task) {
            }
        };
        PluginUpdater installer = new PluginUpdater() {
            @Override
            public PluginUpdater setUpdateListener(UpdateListener listener) {
                return this;
            }

            @Override
            public boolean update(PluginTask task) {
                installed[0] = task;
                // true reports the update as successful.
                return true;
            }
        };
        // The submission runs on this single-thread executor.
        PluginConfig config = new PluginConfig.ConfigBuilder()
                .setExecutorService(Executors.newSingleThreadExecutor()).build();
        Solder solder = new Solder(loader, installer, null, config, new PluginReporter());
        PluginMeta meta = new PluginMeta();
        meta.pluginId = "tk";
        // Reuses the task type from PluginManager2Test, which is in the same package.
        PluginManager2Test.FileTask task = new PluginManager2Test.FileTask(meta);

        // future.get blocks until the executor has run the submission, so installed[0] is set
        // before the check. The ten-second limit turns a stall into a TimeoutException.
        solder.submit(task, Solder.Action.INSTALL).future.get(10, TimeUnit.SECONDS);

        assertSame(task, installed[0]);
        // The executor was created by the test, so the test shuts it down.
        config.getExecutor().shutdown();
    }
}
