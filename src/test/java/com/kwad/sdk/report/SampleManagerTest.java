/*
 * Checks that SampleManager.matchExcludes returns false for an event named in the filter's exclude
 * list and true for any event not named there.
 */
package com.kwad.sdk.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SampleManagerTest {

    // A scene filter's exclude list keeps the events it names out of sampling; other events pass.
    @Test
    public void excludedTagIsNotSampled() {
        // A fresh filter with only excludeIds set, so its other fields keep their defaults; the
        // list holds the single id "splash".
        SampleRule.SceneFilter filter = new SampleRule.SceneFilter();
        filter.excludeIds = Collections.singletonList("splash");

        assertFalse(SampleManager.matchExcludes(filter, "splash"));
        // Any tag missing from the exclude list, such as "feed", passes.
        assertTrue(SampleManager.matchExcludes(filter, "feed"));
    }
}
