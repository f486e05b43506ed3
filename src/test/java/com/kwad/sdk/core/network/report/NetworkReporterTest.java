/*
 * Checks that a NetworkReporter with special type 5 keeps a measured read time only when it
 * reaches 50 ms, and stores -1 otherwise.
 */
package com.kwad.sdk.core.network.report;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NetworkReporterTest {

    private static long readTime(long readMillis) {
        NetworkReporter reporter = new NetworkReporter();
        reporter.setSpecialType(5);
        reporter.startTiming();
        reporter.markSendEnd();
        reporter.markReadStart();
        // Robolectric's clock moves only when advanced, so the read span is exactly readMillis.
        ShadowSystemClock.advanceBy(Duration.ofMillis(readMillis));
        reporter.markReadEnd();
        return reporter.stats.readTime;
    }

    @Test
    public void aSpecialRequestKeepsItsReadTimeOnlyFrom50Ms() {
        // 20 ms is below 50, so -1 is stored; 80 ms is kept as is.
        assertEquals(-1L, readTime(20));
        assertEquals(80L, readTime(80));
    }
}
