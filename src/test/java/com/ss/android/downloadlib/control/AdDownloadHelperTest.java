/*
 * Handles one download callback and checks that it adds exactly one listener to the
 * ForegroundMonitor singleton. It then fires one activity start through the monitor and checks
 * that the listener count is back where it began.
 */
package com.ss.android.downloadlib.control;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The install wait of a download callback handled while the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadHelperTest {

    @Test
    public void backgroundWaitListensForOneReturnToForegroundOnly() {
        ForegroundMonitor monitor = ForegroundMonitor.getInstance();
        // The monitor is a process-wide singleton that may already hold listeners, so the counts
        // are compared with this snapshot and not with fixed numbers.
        int before = monitor.callbacks.size();
        AdDownloadHelper.handleDownloadCallback(new AdDownloadInfo(), success -> { });
        assertEquals(before + 1, monitor.callbacks.size());

        monitor.currentActivityHash = 0;
        // Calls the monitor's own lifecycle callback directly with a freshly built activity,
        // without running a real activity lifecycle.
        monitor.lifecycleCallbacks.onActivityStarted(Robolectric.buildActivity(Activity.class).get());

        assertEquals(before, monitor.callbacks.size());
    }
}
