/*
 * Checks that AppDownloadManager, once created, wires itself into the app downloader. The default
 * handler should be a DownloadApiImpl, and AppDownloadController should hold a DownloadHandler
 * option callback and a retry listener. A second test clears the singleton and checks that a first
 * getInstance call from a worker thread still returns a manager.
 */
package com.ss.android.downloadlib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.downloadlib.handler.DownloadHandler;
import com.ss.android.socialbase.appdownloader.AppDownloadController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download library's manager joins the app downloader to its handlers when it starts. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadManagerTest {

    @Test
    public void startingTheManagerJoinsTheAppDownloader() {
        Context app = RuntimeEnvironment.getApplication();
        AppDownloadManager.getInstance(app);
        // idle() runs anything the first call posted to the main looper, so that setup is done
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // This second call returns the existing singleton.
        AppDownloadManager manager = AppDownloadManager.getInstance(app);
        assertNotNull(manager);
        assertTrue(manager.getDefaultHandler() instanceof DownloadApiImpl);
        assertTrue(AppDownloadController.getInstance().optionCallback instanceof DownloadHandler);
        assertNotNull(AppDownloadController.getInstance().retryListener);
    }

    // A first call off the main thread gets the manager, not null.
    @Test
    public void aFirstCallOffTheMainThreadGetsTheManager() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // Cleared so the worker's call is the first one.
        AppDownloadManager.setInstance(null);
        final AppDownloadManager[] got = new AppDownloadManager[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // Written on the worker thread; join() below makes the write visible to the test
                // thread.
                got[0] = AppDownloadManager.getInstance(app);
            }
        });
        worker.start();
        worker.join();

        assertNotNull(got[0]);
    }
}
