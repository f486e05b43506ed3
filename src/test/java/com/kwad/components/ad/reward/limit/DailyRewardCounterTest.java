/*
 * Checks that each saveDailyCount call raises the daily count and that the count is stored. Two
 * saves must read back as 2 even after the counter's in-memory fields are cleared. The counter
 * works through the shared AppContext.context, which is set first.
 */
package com.kwad.components.ad.reward.limit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.widget.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyRewardCounterTest {

    @Test
    public void rewardsOfTheDayAreCountedAndReadBackFromStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // getDailyCount takes no context argument, so the shared static context is set before any
        // counting.
        AppContext.context = context;

        DailyRewardCounter.saveDailyCount(context);
        DailyRewardCounter.saveDailyCount(context);
        assertEquals(2, DailyRewardCounter.getDailyCount());

        // a fresh start reads the count back from what was saved
        DailyRewardCounter.lastTimestamp = -1;
        // With lastTimestamp at -1 and dailyCount at 0, a result of 2 can only come from the saved
        // value.
        DailyRewardCounter.dailyCount = 0;
        assertEquals(2, DailyRewardCounter.getDailyCount());
    }
}
