/*
 * Expects 12 * 60 + 34 = 754 seconds to read 1234. Adding 3600 must give the same text, so whole
 * hours are dropped.
 */
package app.widget.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationFormatterTest {

    @Test
    public void formatShowsMinutesThenSecondsAndLeavesOutTheHours() {
        assertEquals("1234", DurationFormatter.format(12 * 60 + 34));
        assertEquals(DurationFormatter.format(12 * 60 + 34), DurationFormatter.format(3600 + 12 * 60 + 34));
    }
}
