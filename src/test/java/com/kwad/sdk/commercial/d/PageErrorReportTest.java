/*
 * Checks that the call below, given 2 as its first argument, leaves exactly one CommercialLogger
 * entry whose text has biz AD_REWARD and ratio 1.
 */
package com.kwad.sdk.commercial.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PageErrorReportTest {

    @Test
    public void aPageErrorOfARewardAdIsAlwaysLoggedUnderTheRewardBusiness() {
        // Clearing first means earlier log entries cannot affect the count of one.
        ShadowLog.clear();

        AdLoadReporter.a(2, 1001, "page failed", "reward_page");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CommercialLogger");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"biz\":\"AD_REWARD\""));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("\"ratio\":1"));
    }
}
