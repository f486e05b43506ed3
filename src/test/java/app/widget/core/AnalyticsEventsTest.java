/*
 * Robolectric tests of what the analytics channel queues. One checks that an activity stay is
 * queued only once it has lasted long enough; the other checks that a hook event carries its id
 * and value.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {

    @Test
    public void onlyAStayOfThreeSecondsOrMoreIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppAnalytics.Channel channel = AppAnalytics.instance.reporter.channel;
        // Pending events live in the AppAnalytics singleton, so each test clears them first.
        channel.pending.clear();

        ActivityTimer.recordActivityStart(activity);
        ActivityTimer.reportActivityDuration(activity);
        assertEquals(0, channel.pending.size());

        // Backdates the start stored under the activity's class name by 5000 ms, so the next
        // report sees a stay of at least that long.
        ActivityTimer.activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis() - 5000);
        ActivityTimer.reportActivityDuration(activity);
        assertEquals(1, channel.pending.size());
        assertTrue(channel.pending.get(0).duration >= 5000);
    }

    @Test
    public void hookEventIsSentWithItsIdAndValue() {
        AppAnalytics.Channel channel = AppAnalytics.instance.reporter.channel;
        channel.pending.clear();

        HookListener poster = new EventPoster();
        poster.postEventWithValue(12, 3);

        assertEquals(1, channel.pending.size());
        assertEquals("12", channel.pending.get(0).eventId);
        // The zero delta means the value must be exactly 3.
        assertEquals(3, channel.pending.get(0).value, 0);
    }
}
