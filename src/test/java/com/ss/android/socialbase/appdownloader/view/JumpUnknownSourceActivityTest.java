/*
 * Starts JumpUnknownSourceActivity with an empty intent and checks that it finishes during setup,
 * leaving its field a null.
 */
package com.ss.android.socialbase.appdownloader.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The unknown-source prompt closes at once when it is handed no prompt config. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class JumpUnknownSourceActivityTest {

    @Test
    public void closesWithoutPromptConfig() {
        // An intent without extras carries no prompt config.
        JumpUnknownSourceActivity activity = Robolectric.buildActivity(JumpUnknownSourceActivity.class, new Intent())
                .setup().get();

        assertTrue(activity.isFinishing());
        assertNull(activity.a);
    }
}
