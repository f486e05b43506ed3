/*
 * Checks the PluginManager2 pipeline end to end, and its executor factory. The first test
 * registers a PluginListener2 that acts as the host's downloader by writing the URL's bytes into
 * the file it is handed. It runs a FileTask through executePlugin and waits on a latch that either
 * callback releases. It then expects no error, a loaded plugin with id tk, and a file at the
 * storage path for tk 1.0. The second test checks only that createExecutor(4) returns an executor
 * that runs a task.
 */
package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.meta.PluginMeta;
import com.kwad.library.solder.lib.plugin.PluginTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PluginManager2Test {

    /**
     * A minimal task that creates a FilePluginLoader for the plugin name; the PluginMeta supplies
     * id, version and URL.
     */
    static final class FileTask extends PluginTask<FilePluginLoader> {
        FileTask(PluginMeta meta) {
            super(meta);
        }

        @Override
        public FilePluginLoader createPlugin(String pluginName) {
            return new FilePluginLoader(pluginName);
        }
    }

    // A plugin the host downloads through the listener is installed into the plugin folder and loaded.
    @Test
    public void downloadedPluginIsInstalledAndLoaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PluginManager2.setListener(new PluginManager2.PluginListener2() {
            @Override
            public void onPluginDownloaded(String url, File file) {
                // The file written here is what ends up at the plugin path checked at the end; its
                // bytes are just the URL text.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(url.getBytes());
                } catch (Exception e) {
                    // Wrapped as unchecked because the listener method declares no exception.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onDownloadError(String url, Throwable e) {
            }

            @Override
            public int getCorePoolSize() {
                // One core thread and one retry keep the run small.
                return 1;
            }

            @Override
            public int getMaxRetryCount() {
                return 1;
            }

            @Override
            public boolean isSilentUpdate() {
                return false;
            }
        });
        PluginMeta meta = new PluginMeta();
        meta.pluginId = "tk";
        meta.version = "1.0";
        // The .invalid domain is reserved and never resolves; the file content comes from the
        // listener above.
        meta.downloadUrl = "https://example.invalid/tk.zip";
        FileTask task = new FileTask(meta);
        final CountDownLatch done = new CountDownLatch(1);
        // One-element arrays let the anonymous callback hand results back to the test method.
        final PluginError[] failure = new PluginError[1];
        PluginManager2.getInstance().executePlugin(context, task,
                new PluginCallback.CallbackHolder<FilePluginLoader, FileTask>() {
                    @Override
                    public void onError(FileTask t, PluginError error) {
                        // The error is stored before countDown, so the assertion after await sees
                        // it.
                        failure[0] = error;
                        done.countDown();
                    }

                    @Override
                    public void onFinish(FileTask t) {
                        done.countDown();
                    }
                });

        // Either callback ends the wait; a timeout fails the test here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // A null error means onFinish ended the wait, not onError.
        assertEquals(null, failure[0]);
        assertTrue(PluginManager2.getInstance().getPlugin(context, "tk").isLoaded());
        // getPluginPath gives where tk 1.0 is installed; isFile shows a regular file exists there.
        assertTrue(new File(PluginManager2.getController(PluginManager2.getInstance()).getStorage()
                .getPluginPath("tk", "1.0")).isFile());
    }

    // A host asking for more than three core threads still gets a plugin executor.
    @Test
    public void executorForACorePoolOfFourRunsTasks() throws Exception {
        ExecutorService executor = PluginManager2.createExecutor(4);

        // get waits up to ten seconds; a task that is never picked up fails with a
        // TimeoutException.
        assertEquals("ran", executor.submit(() -> "ran").get(10, TimeUnit.SECONDS));
        // Shut down so the pool's threads can end after the test.
        executor.shutdown();
    }
}
